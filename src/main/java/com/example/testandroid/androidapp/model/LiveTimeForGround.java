/*
 * Serializable response for one station at several times, giving the station name and code and its
 * lng and lat as doubles. data maps each time key to a LiveInfoPointForGround.
 */
package com.example.testandroid.androidapp.model;

import java.io.Serializable;
import java.util.TreeMap;

/**
 * 站点+时间 与地面气象数据
 */
public class LiveTimeForGround implements Serializable {
    /**
     * status_code : 0
     * status_msg :
     * delay : 246
     * time : 20160809
     * lng : 121.505417
     * lat : 31.234167
     * station_code : 58362_18
     * station_cname : 上海(徐家汇)
     * data : {"0000":{"CN3":"78","WS":"1","TD":"21.7","CFH":"7","CH2":" ","CNML":"58362_18:0","CN2":"8","VIS":"27","WD":"300","CFM":"7","MIVIS":"10","CH3":"A","CNHP0":"570,330,,,3000,","RH":"89","PR":"1011.3","DP03":"+,23.1,3","TT":"22.6","lat":31.234167,"CH1":" ","CN1":"2","CN":"8","CFL":"1","CH":"6","WTHP2":"400","WTHP1":"400","WTH":"6","lng":121.505417,"RN24":"999999.0"}}
     */

    public int status_code;
    public String station_cname;
    public String station_code;
    public String status_msg;
    public int delay;
    public String time;
    public double lng;
    public double lat;
    /**
     * A TreeMap orders keys as strings, so "0000", "0300" and "1200" come out in clock order only
     * because they share one width; a key "300" would sort after "1200".
     */
    public TreeMap<String, LiveInfoPointForGround> data;

}
