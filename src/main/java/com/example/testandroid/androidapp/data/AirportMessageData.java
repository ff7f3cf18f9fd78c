/*
 * Holds one airport message response: a delay, a list of strings, a status code and message, and a
 * time string. The fields are public and also have getters and setters, so either access path
 * reaches the same values; unlike AirportMessageDealData it is not Serializable.
 */
package com.example.testandroid.androidapp.data;

import java.util.List;

public class AirportMessageData {
    public int delay;
    public List<String> data;
    public String status_msg;
    public int status_code;
    public String time ;
    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public List<String> getData() {
        return data;
    }
    public int getDelay() {
        return delay;
    }
    public int getStatus_code() {
        return status_code;
    }
    public String getStatus_msg() {
        return status_msg;
    }
    public void setData(List<String> data) {
        this.data = data;
    }
    public void setDelay(int delay) {
        this.delay = delay;
    }
    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }
    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

}
