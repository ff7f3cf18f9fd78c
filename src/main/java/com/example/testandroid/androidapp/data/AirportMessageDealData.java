/*
 * Public-field, Serializable record for one airport; stutas starts at -9999 until a caller assigns
 * it.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;

/**
 * 机场专题每个机场对象的信息
 *
 */
public class AirportMessageDealData implements Serializable {

    public double lat;
    public double lng;
    public int stutas = -9999;
    public String airportCode;
    public String airportName;
    public String level;
    public String action;
    public String time;

}
