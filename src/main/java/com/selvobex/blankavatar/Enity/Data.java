/*
 * Holds the settings for one text or block rendering: a type, a colour as a packed ARGB int and a
 * size, all given at construction. The text is set separately and stays null until setText runs.
 */
package com.selvobex.blankavatar.Enity;

// 文字块/色块的设置：type 0 文字，1 色块
public class Data {
    private int type;
    private int color;
    private int size;
    private String text;

    public Data(int type, int color, int size) {
        this.type = type;
        this.color = color;
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Integer.toHexString drops leading zeros, so a colour of 0x0000FF00 prints as #ff00, and
        // the text prints as null before setText.
        return "Data{type=" + type + ", color=#" + Integer.toHexString(color) + ", size=" + size + ", text=" + text + "}";
    }
}
