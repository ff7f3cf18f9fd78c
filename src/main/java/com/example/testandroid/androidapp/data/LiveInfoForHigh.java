/*
 * Serializable response holder whose data maps an outer string key to an inner map from string
 * keys to LiveInfoPointForHigh records.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;
import java.util.Map;

public class LiveInfoForHigh implements Serializable {
  public int status_code;
  public String status_msg;
  public int delay;
  public String time;
  public Map<String, Map<String, LiveInfoPointForHigh>> data;
}
