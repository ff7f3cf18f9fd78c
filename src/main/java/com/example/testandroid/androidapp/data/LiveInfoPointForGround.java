package com.example.testandroid.androidapp.data;

import java.io.Serializable;

/**
 * All values are strings, numeric ones included, and any may be null, so parse them before use.
 */
public class LiveInfoPointForGround implements Serializable {
  //相对湿度
  public String RH;
  //露点温度
  public String TD;
  //温度
  public String TT;
  //能见度
  public String VIS;
  //天气类型
  public String WTH;

  public String WTHP1;//                 第一类型现在天气
  public String WTHP2;//                 第二类型现在天气
  public String CH;//                 低云云高
  public String CN;//                 低云云状
  public String CFL;//                 低云云量
  public String CFM;//                 中云云量
  public String CFH;//                 高云云量
  public String CNML;//                 低云云类
  public String RN24;//                 24h降水
  public String DP03;//                 3h变压
  //气压
  public String PR;
  public String WD;
  public String WS;
}
