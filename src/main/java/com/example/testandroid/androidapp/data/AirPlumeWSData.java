/*
 * Serializable holder for a wind-speed grid with the same bounds, spacing, counts and time as the
 * wind-direction class, but with its values held as int[][] rather than float[][]. The numeric
 * fields start at 9999 until set, and value stays null until setValue is called.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;

/**
 * 风场风速栅格数据
 */
public class AirPlumeWSData implements Serializable{

    /**
     * Fixed so serialized instances stay readable while the field layout is unchanged; distinct
     * from the wind-direction class's value.
     */
    private static final long serialVersionUID = 1234567894L;

    /**
     * 风场风速栅格数据起始纬度
     */
    private float latStart = 9999;
    /**
     * 风场风速栅格数据结束纬度
     */
    private float latEnd = 9999;
    /**
     * 风场风速栅格数据起始经度
     */
    private float lonStart = 9999;
    /**
     * 风场风速栅格数据结束经度
     */
    private float lonEnd = 9999;
    /**
     * 风场风速栅格数据格距
     */
    private float delta = 9999;
    /**
     * 风场风速栅格数据列数
     */
    private int colNum = 9999;
    /**
     * 风场风速栅格数据行数
     */
    private int rowNum = 9999;
    /**
     * 风场风速栅格数据时间
     */
    private String time = "";
    /**
     * 风场风速栅格数据
     */
    private int[][] value = null;


    public int getColNum() {
        return colNum;
    }

    public float getDelta() {
        return delta;
    }

    public float getLatEnd() {
        return latEnd;
    }

    public float getLatStart() {
        return latStart;
    }

    public float getLonEnd() {
        return lonEnd;
    }

    public float getLonStart() {
        return lonStart;
    }

    public int getRowNum() {
        return rowNum;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns the stored array itself, so edits made by a caller change this object's data too.
     */
    public int[][] getValue() {
        return value;
    }

    public void setColNum(int colNum) {
        this.colNum = colNum;
    }

    public void setDelta(float delta) {
        this.delta = delta;
    }

    public void setLatEnd(float latEnd) {
        this.latEnd = latEnd;
    }

    public void setLatStart(float latStart) {
        this.latStart = latStart;
    }

    public void setLonEnd(float lonEnd) {
        this.lonEnd = lonEnd;
    }

    public void setLonStart(float lonStart) {
        this.lonStart = lonStart;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setValue(int[][] value) {
        this.value = value;
    }
}
