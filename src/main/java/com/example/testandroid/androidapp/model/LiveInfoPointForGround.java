package com.example.testandroid.androidapp.model;

import java.io.Serializable;

/**
 * All values stay raw strings, and several hold comma-separated lists with empty slots, such as
 * CN3 "67,,,,67,". String.split(",") drops trailing empty parts, so that input gives five items,
 * not six. Pass -1 as the limit to keep them.
 */
public class LiveInfoPointForGround implements Serializable {
    /**
     * CN3 : 67,,,,67,
     * RN24 : 0.0
     * CH3 : A
     * PR : 1006.1
     * WS : 9
     * TD : 18,,,16.0,16,
     * CFM : 0
     * CH1 :  ,A,0,,,
     * CNML : // lat ligt
     * CFH : 0
     * CH2 : a, ,,,,
     * CN1 : 0,0,,,0,
     * CN2 : 3,0,,,3,
     * WTHP2 : ,,,,bf,
     * WTHP1 : bd,,,,bc,
     * WD : 114
     * DP03 : . /// 说明按照逗号分割(没做处理,需要自己康康)
     * CFL : 0,,,,0,
     * CH : A,A,A,a,a,A
     * MIVIS : 10
     * VIS : 40
     * TT : 17
     * WTH : bd,,,,bf,a
     * CN : 0
     * RH : 78
     */

    public String CNML   ; //,云底高低 ，云底云量，云中云量，云底高高
    public String WTHP1   ; //,,过去天气2,过去天气2 ，过去天气1,过去天气1
    public String WTHP2   ; //过去天气2
    public String CH1   ; //        云状1 云状2,云状3,云状3,云状2,云状1
    public String CH2   ; //云状1 云状2,云状3,云状3,云状2,云状1
    public String CH3   ; //云状1 云状2,云状3,云状3,云状2,云状1
    public String CH   ; //云状（高中低）
    public String CN1   ; //总云量,1层云量,2层云量,3层云量,4层云量,4层云量
    public String CN2   ; //4层云量,3层云量,2层云量,1层云量,总云量
    public String CN3   ; //4层云量,3层云量,2层云量,1层云量,总云量
    public String CN   ; //总云量
    public String WTH   ; //天气现象
    public String WS   ; //瞬间风速
    public String WD   ; //风向
    public String TT   ; //气温
    public String TD   ; //露点温度
    public String RH   ; //相对湿度
    public String MIVIS   ; //最小水平能见度
    public String VIS   ; //水平能见度
    public String PR   ; //气压
    public String RN24   ; //过去24小时降水量
    public String CFH   ; //高云状,高云状
    public String CFM   ; //中云状,中云状
    public String CFL   ; //低云状,低云状
    public String DP03   ; //3小时变压倾向
}
