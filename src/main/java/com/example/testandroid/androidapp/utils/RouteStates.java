/*
 * Maps a numeric route value onto three DangerLevel constants. Both methods use the same cut-offs,
 * 3.5 and 0.7.
 */
package com.example.testandroid.androidapp.utils;

import com.example.testandroid.androidapp.route.DangerLevel;

public final class RouteStates {
    /**
     * 获取航线状态
     */
    public static int getRouteState(double routeStatus){
        // For example, 3.5 gives HIGH, 0.7 gives MEDIUM and 0.69 gives LOW. NaN fails both
        // comparisons and gives LOW.
        if(routeStatus>=3.5){
            return DangerLevel.HIGH;
        }
        if(routeStatus>=0.7){
            return DangerLevel.MEDIUM;
        }
        return DangerLevel.LOW;
    }
    /**
     * 获取航线状态
     */
    public static int getRouteStatus(double routeStatus){
        if(routeStatus>=3.5){
            return DangerLevel.HIGH;
        }else if(routeStatus>=0.7){
            return DangerLevel.MEDIUM;
        }
        return DangerLevel.LOW;
    }
}
