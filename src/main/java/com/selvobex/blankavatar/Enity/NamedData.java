/*
 * Plain mutable record of one saved picture: a numeric id, a time string, a type label and data01.
 * Each field stays at its Java default until its setter runs.
 */
package com.selvobex.blankavatar.Enity;

// 一条保存记录：id 为 0 表示尚未入库，data01 为图片路径
public class NamedData {
    private long id;
    private String time;
    private String type;
    private String data01;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData01() {
        return data01;
    }

    public void setData01(String data01) {
        this.data01 = data01;
    }
}
