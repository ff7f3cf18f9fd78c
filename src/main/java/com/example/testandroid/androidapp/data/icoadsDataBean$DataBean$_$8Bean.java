package com.example.testandroid.androidapp.data;

/**
 * One entry of the data object. Gson fills each field from the JSON key of the same name. A key
 * the entry lacks leaves the field null, and a key with no field is skipped.
 */
public class icoadsDataBean$DataBean$_$8Bean {

    /**
     * String fields keep the JSON value as text. Numeric use needs its own parsing and a null
     * check.
     */
    private String wdfeq;
    private String wh0;
    /**
     * Float fields are boxed, so a missing or JSON null value stays null here. Unboxing it into a
     * float throws NullPointerException.
     */
    private Float minat;
    private String obswh4;
    /**
     * obswh9 is read as a number, unlike the other obs-prefixed fields. A value there that cannot
     * be read as one fails the whole parse.
     */
    private Float obswh9;
    private String obs;
    private String wh14;
    private String obswh2;
    private String obswh6;
    private Float avgat;
    private Float maxat;
    private String obswh1;
    private String obswh0;
    private Float maxsst;
    private Float avgsst;
    /**
     * maxwh is a primitive float, unlike the other numeric fields. An entry without the key reads
     * 0.0, so absence looks like a real zero. Entries under keys 0 to 7 hold it boxed.
     */
    private float maxwh;
    private Float avgwh;
    private String wh1;
    private String wh9;
    private String wh6;
    private String wh2;
    private String wh4;
    private String lt0;
    private String obslt0;
    private String obswh14;
    public String getWdfeq() {
        return wdfeq;
    }

    public void setWdfeq(String wdfeq) {
        this.wdfeq = wdfeq;
    }

    public String getWh0() {
        return wh0;
    }

    public void setWh0(String wh0) {
        this.wh0 = wh0;
    }

    public Float getMinat() {
        return minat;
    }

    public void setMinat(Float minat) {
        this.minat = minat;
    }

    public String getObswh4() {
        return obswh4;
    }

    public void setObswh4(String obswh4) {
        this.obswh4 = obswh4;
    }

    public Float getObswh9() {
        return obswh9;
    }

    public void setObswh9(Float obswh9) {
        this.obswh9 = obswh9;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public String getWh14() {
        return wh14;
    }

    public void setWh14(String wh14) {
        this.wh14 = wh14;
    }

    public String getObswh2() {
        return obswh2;
    }

    public void setObswh2(String obswh2) {
        this.obswh2 = obswh2;
    }

    public String getObswh6() {
        return obswh6;
    }

    public void setObswh6(String obswh6) {
        this.obswh6 = obswh6;
    }

    public Float getAvgat() {
        return avgat;
    }

    public void setAvgat(Float avgat) {
        this.avgat = avgat;
    }

    public Float getMaxat() {
        return maxat;
    }

    public void setMaxat(Float maxat) {
        this.maxat = maxat;
    }

    public String getObswh1() {
        return obswh1;
    }

    public void setObswh1(String obswh1) {
        this.obswh1 = obswh1;
    }

    public String getObswh0() {
        return obswh0;
    }

    public void setObswh0(String obswh0) {
        this.obswh0 = obswh0;
    }

    public Float getMaxsst() {
        return maxsst;
    }

    public void setMaxsst(Float maxsst) {
        this.maxsst = maxsst;
    }

    public Float getAvgsst() {
        return avgsst;
    }

    public void setAvgsst(Float avgsst) {
        this.avgsst = avgsst;
    }

    public float getMaxwh() {
        return maxwh;
    }

    public void setMaxwh(float maxwh) {
        this.maxwh = maxwh;
    }

    public Float getAvgwh() {
        return avgwh;
    }

    public void setAvgwh(Float avgwh) {
        this.avgwh = avgwh;
    }

    public String getWh1() {
        return wh1;
    }

    public void setWh1(String wh1) {
        this.wh1 = wh1;
    }

    public String getWh9() {
        return wh9;
    }

    public void setWh9(String wh9) {
        this.wh9 = wh9;
    }

    public String getWh6() {
        return wh6;
    }

    public void setWh6(String wh6) {
        this.wh6 = wh6;
    }

    public String getWh2() {
        return wh2;
    }

    public void setWh2(String wh2) {
        this.wh2 = wh2;
    }

    public String getWh4() {
        return wh4;
    }

    public void setWh4(String wh4) {
        this.wh4 = wh4;
    }

    public String getLt0() {
        return lt0;
    }

    public void setLt0(String lt0) {
        this.lt0 = lt0;
    }

    public String getObslt0() {
        return obslt0;
    }

    public void setObslt0(String obslt0) {
        this.obslt0 = obslt0;
    }

    public String getObswh14() {
        return obswh14;
    }

    public void setObswh14(String obswh14) {
        this.obswh14 = obswh14;
    }
}
