/*
 * Serializable surface-observation response for one time: status code, delay, message, a time
 * string, and data mapping each station key to its LiveInfoPointForGround. The sample's lat, lng
 * and CNHP0 have no matching field in LiveInfoPointForGround.
 */
package com.example.testandroid.androidapp.model;

import java.io.Serializable;
import java.util.Map;

/**
 * 定时+站点 地面气象数据
 */
public class LiveInfoForGround implements Serializable {


    /**
     * status_code : 0
     * delay : 0
     * status_msg :
     * time : 20170811070000
     * data : {"58846_18":{"CN3":"9","RN24":"25.2","CH3":"A","PR":"1004.5","WS":"6","TD":"25.0","CFM":"9","CH1":" ","CNML":"58849_18:30","CFH":"9","lat":31.5383,"CNHP0":"040","CH2":" ","lng":122,"CN1":"1","CN2":"5","WTHP2":"6","WTHP1":"6","WD":"110","DP03":".","CFL":"1","CH":"6","MIVIS":"0.05","VIS":"1","TT":"26.6","WTH":"6","CN":"8","RH":"96"}}
     */
    public int    status_code;
    public int    delay;
    public String status_msg;
    public String time;

    public Map<String, LiveInfoPointForGround> data;

}
