package com.example.testandroid.androidapp.data;

import java.io.Serializable;

/**
 * Must stay Serializable because InflateImageTURBData holds it in a field and serializes it along
 * with itself. Only elng is a double; elat, slat and slng are int, so values set through them are
 * whole numbers.
 */
public class InflateImageTURBData$DataBean implements  Serializable{
    public String date;
    public int elat;
    public double elng;
    public int height;
    public int slat;
    public int slng;
    public String url;
    public int width;

    public String getDate() {
        return date;
    }

    public int getElat() {
        return elat;
    }

    public double getElng() {
        return elng;
    }

    public int getHeight() {
        return height;
    }

    public int getSlat() {
        return slat;
    }

    public int getSlng() {
        return slng;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setElat(int elat) {
        this.elat = elat;
    }

    public void setElng(double elng) {
        this.elng = elng;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSlat(int slat) {
        this.slat = slat;
    }

    public void setSlng(int slng) {
        this.slng = slng;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
