/*
 * Serializable grid of values with latitude and longitude bounds, a step, column and row counts, a
 * time and a status code. The values come either as a float matrix or as a JSONArray.
 */
package com.example.testandroid.androidapp.model;

import java.io.Serializable;

import org.json.JSONArray;

/**
 * 流场数据
 */
public class BarbData implements Serializable {
    public static final long serialVersionUID = 1234567893L;

    public double latStart = 9999.0;

    public double latEnd   = 9999.0;

    public double lonStart = 9999.0;

    public double lonEnd   = 9999.0;

    public double delta    = 9999;

    public int    colNum = 9999;

    public int    rowNum = 9999;

    public String time = "";

    public int status_code;

    public float[][] value = null;
    public JSONArray valuearray = null;

}
