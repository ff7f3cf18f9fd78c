/*
 * Translates an integer sky-condition code into a display label through a single switch, with no
 * table or state.
 */
package com.example.testandroid.androidapp.utils;

public final class WeatherText {

    /**根据ww转换为天气情况
     * 天气状况可与下列代码转换：
     0   晴空
     1   卷云
     2   卷层云
     3   深对流
     4   高积云
     5   高层云
     6   雨层云
     7   淡积云
     8   层积云
     9   层云
     10  Unknown
     */
    public static  String getWeatherText(int ww){
        // Codes outside 0..10 match no case and return null, so callers must handle a null label.
        String wwtext=null;
        switch (ww){
            case 0:
                wwtext="晴空";
                break;
            case 1:
                wwtext="卷云";
                break;
            case 2:
                wwtext="卷层云";
                break;
            case 3:
                wwtext="深对流";
                break;
            case 4:
                wwtext="高积云";
                break;
            case 5:
                wwtext="高层云";
                break;
            case 6:
                wwtext="雨层云";
                break;
            case 7:
                wwtext="淡积云";
                break;
            case 8:
                wwtext="层积云";
                break;
            case 9:
                wwtext="层云";
                break;
            case 10:
                wwtext="Unknown";
                break;
        }
        return wwtext;
    }
}
