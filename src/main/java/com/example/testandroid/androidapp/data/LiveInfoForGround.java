/*
 * Serializable response holder with public status code, message, delay and time, plus a map from
 * string keys to LiveInfoPointForGround records.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;
import java.util.Map;

public class LiveInfoForGround implements Serializable {
  public int status_code;
  public String status_msg;
  public int delay;
  public String time;
  public Map<String, LiveInfoPointForGround> data;
}
