package com.example.testandroid.androidapp.data;

/**
 * Top-level response, filled by Gson by field name. status_code and delay are primitive ints, so a
 * missing key reads as 0.
 */
public class icoadsDataBean {

    private int status_code;
    private String status_msg;
    private int delay;
    /**
     * Null when the response has no data key.
     */
    private icoadsDataBean$DataBean data;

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

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public icoadsDataBean$DataBean getData() {
        return data;
    }

    public void setData(icoadsDataBean$DataBean data) {
        this.data = data;
    }
}
