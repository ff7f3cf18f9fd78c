package com.example.testandroid.androidapp.data;

import java.io.Serializable;

/**
 * Fields are public and also have accessors; both paths read and write the same state. No
 * serialVersionUID is declared, so adding, removing or retyping fields changes the computed id and
 * breaks reading of previously serialized instances.
 */
public class InflateImageTURBData implements Serializable {
    public int status_code;
    public String status_msg;
    public String time;
    public int delay;
    public InflateImageTURBData$DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public String getTime() {
        return time;
    }

    public int getDelay() {
        return delay;
    }

    public InflateImageTURBData$DataBean getData() {
        return data;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setData(InflateImageTURBData$DataBean data) {
        this.data = data;
    }
}
