/*
 * Models a status-wrapped response as nested beans: the outer object carries a delay, a status
 * code and a message, plus a Data payload. Data holds a list of time strings and a list of
 * Profiledatas, and each Profiledatas wraps one profiledatasData record. Every type offers plain
 * getters and setters with no validation, no defaults and no copying of lists.
 */
package com.example.testandroid.androidapp.data;

import java.util.List;

public class onceanSinglePointWatchDataBean {

  /**
   * Null until setData is called, so callers must check it before reading the times or profile
   * lists.
   */
  private Data data;
  private int delay;
  private int status_code;
  private String status_msg;

  public Data getData() {
    return data;
  }

  public void setData(Data data) {
    this.data = data;
  }

  public int getDelay() {
    return delay;
  }

  public void setDelay(int delay) {
    this.delay = delay;
  }

  public int getStatus_code() {
    return status_code;
  }

  public void setStatus_code(int status_code) {
    this.status_code = status_code;
  }

  public String getStatus_msg() {
    return status_msg;
  }

  public void setStatus_msg(String status_msg) {
    this.status_msg = status_msg;
  }


  /**
   * An inner (non-static) class, so building one in code needs an enclosing bean, as in outer.new
   * Data(); the same holds for the two classes below.
   */
  public class Data {

    private List<Profiledatas> profiledatas;
    private List<String> times;

    public List<Profiledatas> getProfiledatas() {
      return profiledatas;
    }

    public void setProfiledatas(List<Profiledatas> profiledatas) {
      this.profiledatas = profiledatas;
    }

    public List<String> getTimes() {
      return times;
    }

    public void setTimes(List<String> times) {
      this.times = times;
    }
  }

  public class Profiledatas {

    private profiledatasData data;

    public profiledatasData getData() {
      return data;
    }

    public void setData(profiledatasData data) {
      this.data = data;
    }
  }

  public class profiledatasData {

    /**
     * The numeric fields are boxed Float or Double, so a value never set stays null, and unboxing
     * it into a float or double throws NullPointerException.
     */
    private Float D;
    private String SD;
    private String SH;
    private String SP;
    private Float SWH;
    private Float WD;
    private Float WH;
    private String WP;
    private Float WS;
    private Double twohaiwen;

    public Float getD() {
      return D;
    }

    public void setD(Float D) {
      this.D = D;
    }

    public String getSD() {
      return SD;
    }

    public void setSD(String SD) {
      this.SD = SD;
    }

    public String getSH() {
      return SH;
    }

    public void setSH(String SH) {
      this.SH = SH;
    }

    public String getSP() {
      return SP;
    }

    public void setSP(String SP) {
      this.SP = SP;
    }

    public Float getSWH() {
      return SWH;
    }

    public void setSWH(Float SWH) {
      this.SWH = SWH;
    }

    public Float getWD() {
      return WD;
    }

    public void setWD(Float WD) {
      this.WD = WD;
    }

    public Float getWH() {
      return WH;
    }

    public void setWH(Float WH) {
      this.WH = WH;
    }

    public String getWP() {
      return WP;
    }

    public void setWP(String WP) {
      this.WP = WP;
    }

    public Float getWS() {
      return WS;
    }

    public void setWS(Float WS) {
      this.WS = WS;
    }

    public Double getTwohaiwen() {
      return twohaiwen;
    }

    public void setTwohaiwen(Double twohaiwen) {
      this.twohaiwen = twohaiwen;
    }
  }
}
