package com.example.testandroid.androidapp.data;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps each numeric JSON key to the field with the matching SerializedName, since a Java
 * field name cannot start with a digit. A key the object lacks leaves its field null, and keys
 * outside 0 to 12 are skipped.
 */
public class icoadsDataBean$DataBean {

    // The JSON object holds its entries under the numeric keys "0" to "12".
    @SerializedName("1")
    private icoadsDataBean$DataBean$_$1Bean _$1;
    @SerializedName("2")
    private icoadsDataBean$DataBean$_$2Bean _$2;
    @SerializedName("3")
    private icoadsDataBean$DataBean$_$3Bean _$3;
    @SerializedName("4")
    private icoadsDataBean$DataBean$_$4Bean _$4;
    @SerializedName("5")
    private icoadsDataBean$DataBean$_$5Bean _$5;
    @SerializedName("6")
    private icoadsDataBean$DataBean$_$6Bean _$6;
    @SerializedName("7")
    private icoadsDataBean$DataBean$_$7Bean _$7;
    /**
     * Entries from key 8 on hold maxwh as a primitive float. Entries 0 to 7 hold it boxed.
     */
    @SerializedName("8")
    private icoadsDataBean$DataBean$_$8Bean _$8;
    @SerializedName("9")
    private icoadsDataBean$DataBean$_$9Bean _$9;
    @SerializedName("10")
    private icoadsDataBean$DataBean$_$10Bean _$10;
    @SerializedName("11")
    private icoadsDataBean$DataBean$_$11Bean _$11;
    @SerializedName("12")
    private icoadsDataBean$DataBean$_$12Bean _$12;

    /**
     * Declared last but matched by key, so field order here has no effect on parsing.
     */
    @SerializedName("0")
    private icoadsDataBean$DataBean$_$0Bean _$0;

    /**
     * Each getter returns null when its key was absent, so check it before reading the entry's
     * fields.
     */
    public icoadsDataBean$DataBean$_$1Bean get_$1() {
        return _$1;
    }

    public void set_$0(icoadsDataBean$DataBean$_$0Bean _$0) {
        this._$0 = _$0;
    }

    public icoadsDataBean$DataBean$_$0Bean get_$0() {
        return _$0;
    }

    public void set_$1(icoadsDataBean$DataBean$_$1Bean _$1) {
        this._$1 = _$1;
    }

    public icoadsDataBean$DataBean$_$2Bean get_$2() {
        return _$2;
    }

    public void set_$2(icoadsDataBean$DataBean$_$2Bean _$2) {
        this._$2 = _$2;
    }

    public icoadsDataBean$DataBean$_$3Bean get_$3() {
        return _$3;
    }

    public void set_$3(icoadsDataBean$DataBean$_$3Bean _$3) {
        this._$3 = _$3;
    }

    public icoadsDataBean$DataBean$_$4Bean get_$4() {
        return _$4;
    }

    public void set_$4(icoadsDataBean$DataBean$_$4Bean _$4) {
        this._$4 = _$4;
    }

    public icoadsDataBean$DataBean$_$5Bean get_$5() {
        return _$5;
    }

    public void set_$5(icoadsDataBean$DataBean$_$5Bean _$5) {
        this._$5 = _$5;
    }

    public icoadsDataBean$DataBean$_$6Bean get_$6() {
        return _$6;
    }

    public void set_$6(icoadsDataBean$DataBean$_$6Bean _$6) {
        this._$6 = _$6;
    }

    public icoadsDataBean$DataBean$_$7Bean get_$7() {
        return _$7;
    }

    public void set_$7(icoadsDataBean$DataBean$_$7Bean _$7) {
        this._$7 = _$7;
    }

    public icoadsDataBean$DataBean$_$8Bean get_$8() {
        return _$8;
    }

    public void set_$8(icoadsDataBean$DataBean$_$8Bean _$8) {
        this._$8 = _$8;
    }

    public icoadsDataBean$DataBean$_$9Bean get_$9() {
        return _$9;
    }

    public void set_$9(icoadsDataBean$DataBean$_$9Bean _$9) {
        this._$9 = _$9;
    }

    public icoadsDataBean$DataBean$_$10Bean get_$10() {
        return _$10;
    }

    public void set_$10(icoadsDataBean$DataBean$_$10Bean _$10) {
        this._$10 = _$10;
    }

    public icoadsDataBean$DataBean$_$11Bean get_$11() {
        return _$11;
    }

    public void set_$11(icoadsDataBean$DataBean$_$11Bean _$11) {
        this._$11 = _$11;
    }

    public icoadsDataBean$DataBean$_$12Bean get_$12() {
        return _$12;
    }

    public void set_$12(icoadsDataBean$DataBean$_$12Bean _$12) {
        this._$12 = _$12;
    }

}
