/*
 * Serializable response for one station at several times. data is a TreeMap from a time key to a
 * HashMap from a level key to a LiveInfoPointForHigh. Fixed-width times such as "000000" and
 * "120000" iterate in order, while level keys follow no order.
 */
package com.example.testandroid.androidapp.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * 站点+时间  定时气象数据
 */
public class LiveTimeForHigh implements Serializable {


    /**
     * status_code : 0
     * status_msg :
     * delay : 13111
     * time : 20160923
     * data : {"000000":{"1000":{"TD":"29.2","WS":"0.9","RH":"78","WD":"185","TT":"30.3","level":1000,"HH":"100.8"}},"120000":{"1000":{"TD":"29.4","WS":"3.6","RH":"77","WD":"215","TT":"31.0","level":1000,"HH":"100.8"}}}
     */

    public int status_code;
    public String status_msg;
    public int delay;
    public String time;
    public TreeMap<String, HashMap<String, LiveInfoPointForHigh>> data;

}
