package com.example.testandroid.androidapp.data;

/**
 * Response wrapper with a status code and message, a delay and a payload. data stays null until
 * set, so check both the status and data for null before reading the payload.
 */
public class IconeWdwsData {
    private int status_code;
    private String status_msg;
    private int delay;
    private IconeWdwsData$DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public int getDelay() {
        return delay;
    }

    public IconeWdwsData$DataBean getData() {
        return data;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setData(IconeWdwsData$DataBean data) {
        this.data = data;
    }
}
