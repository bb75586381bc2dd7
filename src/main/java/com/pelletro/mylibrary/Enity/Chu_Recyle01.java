package com.pelletro.mylibrary.Enity;

/**
 * One grid row: the picture's path with a title and a text line.
 */
public class Chu_Recyle01 {
    private final String imagePath;
    private final String title;
    private final String text;

    public Chu_Recyle01(String imagePath, String title, String text) {
        this.imagePath = imagePath;
        this.title = title;
        this.text = text;
    }

    public String getImagePath() {
        return imagePath;
    }
}
