package com.pelletro.mylibrary.Enity;

/**
 * One grid tile: a feature's name, its picture and a time stamp.
 */
public class Recyle01 {
    private String name;
    private Integer imageRes;
    private Long time;

    public Recyle01(String name, Integer imageRes, Long time) {
        this.name = name;
        this.imageRes = imageRes;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public Integer getImageRes() {
        return imageRes;
    }

    public Long getTime() {
        return time;
    }
}
