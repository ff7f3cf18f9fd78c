/*
 * Serializable upper-air response for one time. data nests two maps: the outer one maps a level
 * key, and the inner one maps a key such as array0 in the sample to a LiveInfoPointForHigh.
 */
package com.example.testandroid.androidapp.model;

import java.io.Serializable;
import java.util.Map;

/**
 * 定时+站点 高空气象数据
 */
public class LiveInfoForHigh implements Serializable {

    /**
     * status_code : 0
     * status_msg :
     * delay : 13111
     * time : 20160923000000
     * data : {"1000":{"array0":{"TD":"29.2","WS":"0.9","RH":"78","WD":"185","TT":"30.3","level":1000,"HH":"100.8"}}}
     */

    public int status_code;
    public String status_msg;
    public int delay;
    public String time;
    public Map<String, Map<String, LiveInfoPointForHigh>> data;
}
