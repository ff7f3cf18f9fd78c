/*
 * Serializable record of six public String fields; numeric use needs parsing first.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;

public class LiveInfoPointForHigh implements Serializable {
  public String HH;
  public String RH;
  public String TD;
  public String TT;
  public String WD;
  public String WS;
}
