/*
 * Holder for a status envelope around one DataBean: a numeric status code, a message, a delay and
 * the data payload. The fields are private and reached through plain getters and setters, none of
 * which check values. The payload keeps eleven numbers as boxed Float, so each one can be null on
 * its own.
 */
package com.example.testandroid.androidapp.data;

public class IconeWdwsData {
    /**
     * Primitive ints default to 0 when never set, so an unset code or delay cannot be told apart
     * from a real 0.
     */
    private int status_code;
    private String status_msg;
    private int delay;
    /**
     * Null until setData is called, so reading a payload value needs a check at both levels.
     */
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public int getDelay() {
        return delay;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Boxed Float, not float, lets an absent value stay null instead of reading as 0. Unboxing a
     * null into float arithmetic throws NullPointerException.
     */
    public static class DataBean {
        private Float fn;
        private Float fs;
        private Float fw;
        private Float fe;
        private Float fne;
        private Float fnw;
        private Float fse;
        private Float fsw;
        private Float avgws;
        private Float maxws;
        private Float fcc;

        public Float getFn() {
            return fn;
        }

        public Float getFs() {
            return fs;
        }

        public Float getFw() {
            return fw;
        }

        public Float getFe() {
            return fe;
        }

        public Float getFne() {
            return fne;
        }

        public Float getFnw() {
            return fnw;
        }

        public Float getFse() {
            return fse;
        }

        public Float getFsw() {
            return fsw;
        }

        public Float getAvgws() {
            return avgws;
        }

        public Float getMaxws() {
            return maxws;
        }

        public Float getFcc() {
            return fcc;
        }

        public void setFn(Float fn) {
            this.fn = fn;
        }

        public void setFs(Float fs) {
            this.fs = fs;
        }

        public void setFw(Float fw) {
            this.fw = fw;
        }

        public void setFe(Float fe) {
            this.fe = fe;
        }

        public void setFne(Float fne) {
            this.fne = fne;
        }

        public void setFnw(Float fnw) {
            this.fnw = fnw;
        }

        public void setFse(Float fse) {
            this.fse = fse;
        }

        public void setFsw(Float fsw) {
            this.fsw = fsw;
        }

        public void setAvgws(Float avgws) {
            this.avgws = avgws;
        }

        public void setMaxws(Float maxws) {
            this.maxws = maxws;
        }

        public void setFcc(Float fcc) {
            this.fcc = fcc;
        }
    }
}
