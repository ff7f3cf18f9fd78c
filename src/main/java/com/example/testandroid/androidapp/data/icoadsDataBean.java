/*
 * Holds the parsed form of a JSON reply that Gson fills by reflection. The top level has an
 * integer status_code, a status_msg string, an integer delay and a data object. The data object
 * keeps thirteen entries, each bound to its own nested class, and every one of those classes
 * carries the same twenty-five named values, split between text and floating-point numbers. No
 * method computes anything: each getter returns its field as stored and each setter overwrites it,
 * so all meaning and checking lives in the code that reads these objects. Reading starts at
 * getData and then picks an entry through its get_$N accessor.
 */
package com.example.testandroid.androidapp.data;

import com.google.gson.annotations.SerializedName;

public class icoadsDataBean {

    /**
     * Read with Gson's int handling. A missing key leaves 0, and a quoted number such as "200" is
     * still accepted. A fractional value such as 200.5, or one outside the int range, makes the
     * whole parse throw instead of being truncated.
     */
    private int status_code;
    /**
     * Null when the key is absent or holds JSON null. Gson's string reading also accepts a JSON
     * number or boolean here and stores its text, so 5 arrives as "5". An object or array in this
     * slot makes the parse fail.
     */
    private String status_msg;
    /**
     * Follows the same int rules as status_code. Because absence also yields 0, code reading this
     * field cannot tell a missing delay from an explicit zero.
     */
    private int delay;
    /**
     * Stays null if the reply omits "data" or sends null for it, so every call chain that starts
     * with getData() needs a null check before reaching an entry. An empty object {} instead gives
     * a DataBean whose thirteen entry fields are all null.
     */
    private DataBean data;

    /**
     * Returns the field without interpretation. A result of 0 may also mean the key was missing,
     * since 0 is the int default.
     */
    public int getStatus_code() {
        return status_code;
    }

    /**
     * Writes only this instance. If the object is later passed to Gson's toJson, the new value is
     * emitted under the same "status_code" key, and an int is always emitted, even when it is 0.
     */
    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    /**
     * Compare the result with equals rather than ==. Gson creates a fresh String on each parse, so
     * reference equality with a literal need not hold even when the text matches.
     */
    public String getStatus_msg() {
        return status_msg;
    }

    /**
     * Accepts null. Gson's default toJson then leaves the "status_msg" key out of the output
     * entirely rather than writing null.
     */
    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public int getDelay() {
        return delay;
    }

    /**
     * Accepts any int, negative values included; nothing here clamps or checks the value before
     * storing it.
     */
    public void setDelay(int delay) {
        this.delay = delay;
    }

    /**
     * Returns the very DataBean this object holds, not a copy. Setters called on the result change
     * what this object later serializes or hands to other readers.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole data object at once. Passing null drops all thirteen entries, and toJson
     * then omits the "data" key under Gson's default settings.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so Gson and callers can create it without an outer icoadsDataBean instance. Each key
     * has its own field and its own class type, and there is no indexed accessor. Picking an entry
     * by a number held in a variable therefore needs a switch or similar dispatch over the get_$N
     * methods. Gson skips, without error, any JSON key in this object other than the thirteen
     * listed, and any listed key that is absent leaves its field null.
     */
    public static class DataBean {

        // The JSON object holds its entries under the numeric keys "0" to "12".
        @SerializedName("1")
        private _$1Bean _$1;
        /**
         * The annotation, not the field name, decides the JSON key. The Java name can be
         * refactored freely, but the string "2" must stay as it is for parsing to keep filling
         * this field.
         */
        @SerializedName("2")
        private _$2Bean _$2;
        @SerializedName("3")
        private _$3Bean _$3;
        @SerializedName("4")
        private _$4Bean _$4;
        /**
         * A JSON null under "5" and a missing "5" both end as null here; Gson creates no empty
         * _$5Bean in either case.
         */
        @SerializedName("5")
        private _$5Bean _$5;
        @SerializedName("6")
        private _$6Bean _$6;
        @SerializedName("7")
        private _$7Bean _$7;
        /**
         * From this key onward the nested types hold maxwh as a primitive float. Entries "8" to
         * "12" therefore report 0 for an absent maxwh, where entries "0" to "7" report null.
         */
        @SerializedName("8")
        private _$8Bean _$8;
        @SerializedName("9")
        private _$9Bean _$9;
        /**
         * Keys are matched as exact strings. "10" in the reply fills this field, while a key
         * written as "010" would be ignored.
         */
        @SerializedName("10")
        private _$10Bean _$10;
        @SerializedName("11")
        private _$11Bean _$11;
        /**
         * If the value under "12" is not an object, for example a string or an array, Gson throws
         * while parsing and returns no partial result.
         */
        @SerializedName("12")
        private _$12Bean _$12;

        /**
         * Declared after "12", but Gson matches keys by name, so the position of this field has no
         * effect on which value it receives.
         */
        @SerializedName("0")
        private _$0Bean _$0;

        /**
         * Null when key "1" was missing. The returned _$1Bean is the held instance, so edits made
         * through its setters stay on this DataBean.
         */
        public _$1Bean get_$1() {
            return _$1;
        }

        /**
         * Sits between the _$1 accessors. The order of accessors does not matter to Gson, which
         * never calls these methods when reading or writing.
         */
        public void set_$0(_$0Bean _$0) {
            this._$0 = _$0;
        }

        /**
         * Returns the entry read from key "0". Like every entry getter here, it returns null when
         * that key was absent, so a chain such as getData().get_$0().getAvgat() needs a check at
         * each step.
         */
        public _$0Bean get_$0() {
            return _$0;
        }

        /**
         * Replaces entry "1" with the given object or null. The previous _$1Bean is no longer
         * reachable from this DataBean, though other references to it keep working.
         */
        public void set_$1(_$1Bean _$1) {
            this._$1 = _$1;
        }

        public _$2Bean get_$2() {
            return _$2;
        }

        public void set_$2(_$2Bean _$2) {
            this._$2 = _$2;
        }

        public _$3Bean get_$3() {
            return _$3;
        }

        public void set_$3(_$3Bean _$3) {
            this._$3 = _$3;
        }

        public _$4Bean get_$4() {
            return _$4;
        }

        public void set_$4(_$4Bean _$4) {
            this._$4 = _$4;
        }

        public _$5Bean get_$5() {
            return _$5;
        }

        public void set_$5(_$5Bean _$5) {
            this._$5 = _$5;
        }

        public _$6Bean get_$6() {
            return _$6;
        }

        public void set_$6(_$6Bean _$6) {
            this._$6 = _$6;
        }

        public _$7Bean get_$7() {
            return _$7;
        }

        public void set_$7(_$7Bean _$7) {
            this._$7 = _$7;
        }

        /**
         * The _$8Bean returned exposes getMaxwh() as a primitive float. Code written for entries
         * "0" to "7" that compares maxwh with null does not compile against this type.
         */
        public _$8Bean get_$8() {
            return _$8;
        }

        public void set_$8(_$8Bean _$8) {
            this._$8 = _$8;
        }

        public _$9Bean get_$9() {
            return _$9;
        }

        public void set_$9(_$9Bean _$9) {
            this._$9 = _$9;
        }

        public _$10Bean get_$10() {
            return _$10;
        }

        public void set_$10(_$10Bean _$10) {
            this._$10 = _$10;
        }

        public _$11Bean get_$11() {
            return _$11;
        }

        public void set_$11(_$11Bean _$11) {
            this._$11 = _$11;
        }

        /**
         * Returns the entry read from key "12", which has the same primitive maxwh as entries "8"
         * to "11".
         */
        public _$12Bean get_$12() {
            return _$12;
        }

        public void set_$12(_$12Bean _$12) {
            this._$12 = _$12;
        }

        public static class _$0Bean {

            /**
             * Any JSON scalar lands here as text. A number keeps its digits as sent, so 12.50
             * becomes "12.50", and true becomes "true". An object or array value makes the parse
             * fail.
             */
            private String wdfeq;
            private String wh0;
            /**
             * Gson reads this through a double and narrows it to float, so a sent value like
             * 21.123456789 keeps only about seven significant digits. A quoted number such as
             * "21.5" is also accepted, while a non-numeric string fails the whole parse.
             */
            private Float minat;
            /**
             * Stored as text, so a JSON number such as 3 arrives as the string "3". Numeric
             * comparisons must parse it first; compared as strings, "10" sorts before "9".
             */
            private String obswh4;
            /**
             * Unlike the obswh fields typed String, this one is Float. A non-numeric text value
             * under "obswh9" makes the parse throw, whereas the same text under "obswh4" would
             * simply be stored.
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
             * Boxed in this class, so it stays null when "maxwh" is absent. The same key is a
             * primitive float in _$8Bean through _$12Bean.
             */
            private Float maxwh;
            private Float avgwh;
            private String wh1;
            private String wh9;
            private String wh6;
            private String wh2;
            private String wh4;
            private String lt0;
            private String obslt0;
            private String obswh14;
            /**
             * Returns the stored String or null. Nothing trims or converts it, so the caller must
             * parse any numeric content, and Float.parseFloat on null throws NullPointerException.
             */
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

            /**
             * Returns a Float that may be null. Assigning it to a float variable or using it in
             * arithmetic unboxes it, which throws NullPointerException when the key was missing.
             */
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

            /**
             * Takes a Float, so an int literal such as setObswh9(3) does not compile. A float
             * literal like 3f or an existing Float is required, and null is allowed.
             */
            public void setObswh9(Float  obswh9) {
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

            /**
             * Returns the value exactly as Gson stored it. No method here compares it with minat
             * or maxat, so whatever combination the reply sends is kept as sent.
             */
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

            public Float getMaxwh() {
                return maxwh;
            }

            public void setMaxwh(Float maxwh) {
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

        /**
         * A separate type with the same twenty-five fields as _$0Bean but no shared supertype or
         * interface. A method written for _$0Bean cannot take a _$1Bean, so code that handles
         * several entries alike must be repeated per type or must copy the values out.
         */
        public static class _$1Bean {

            private String wdfeq;
            private String wh0;
            private Float minat;
            private String obswh4;
            private Float obswh9;
            /**
             * Text or null. An empty string from the reply is kept as "" and stays distinct from
             * null, so callers that check only for null still see empty values.
             */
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
            private Float maxwh;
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

            /**
             * Gson stores the string exactly as sent, leading and trailing whitespace included.
             * Any trimming or case folding is left to the caller.
             */
            public String getObswh4() {
                return obswh4;
            }

            public void setObswh4(String obswh4) {
                this.obswh4 = obswh4;
            }

            public Float getObswh9() {
                return obswh9;
            }

            public void setObswh9(Float  obswh9) {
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

            /**
             * Boxed here, so code such as float m = bean.getMaxwh() throws NullPointerException
             * when "maxwh" was missing. That cannot happen with the primitive getter of _$8Bean.
             */
            public Float getMaxwh() {
                return maxwh;
            }

            public void setMaxwh(Float maxwh) {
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

        /**
         * Neither equals nor hashCode is overridden, so two instances parsed from identical JSON
         * compare unequal and hash differently. They cannot be found by value in a HashSet or used
         * as map keys by content.
         */
        public static class _$2Bean {

            private String wdfeq;
            private String wh0;
            /**
             * Holds null until set. Calling new _$2Bean() leaves all twenty-five fields null, the
             * same state Gson produces for an empty object {} under key "2".
             */
            private Float minat;
            private String obswh4;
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
            private Float maxwh;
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

            public void setObswh9(Float  obswh9) {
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

            public Float getMaxwh() {
                return maxwh;
            }

            public void setMaxwh(Float maxwh) {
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

        /**
         * No toString override, so printing an instance shows only the class name and an identity
         * hash, not its values. Debug output needs the getters called one by one.
         */
        public static class _$3Bean {

            private String wdfeq;
            private String wh0;
            private Float minat;
            private String obswh4;
            private Float obswh9;
            private String obs;
            private String wh14;
            private String obswh2;
            private String obswh6;
            /**
             * A JSON true or false under "avgat" does not fit a Float and aborts the parse with an
             * exception rather than leaving the field null.
             */
            private Float avgat;
            private Float maxat;
            private String obswh1;
            private String obswh0;
            private Float maxsst;
            private Float avgsst;
            private Float maxwh;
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

            public void setObswh9(Float  obswh9) {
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

            /**
             * Returns the stored Float. Printing it shows the float's shortest decimal form, for
             * example 28.1, rather than the digits of the double that was sent.
             */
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

            public Float getMaxwh() {
                return maxwh;
            }

            public void setMaxwh(Float maxwh) {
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

        /**
         * When serialized with toJson, each non-null field is written under its own name and null
         * fields are left out by default. A bean built through setters with only a few values
         * therefore produces a correspondingly short JSON object.
         */
        public static class _$4Bean {

            private String wdfeq;
            private String wh0;
            private Float minat;
            private String obswh4;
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
            private Float maxwh;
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

            /**
             * Takes a Float, so a double expression such as 28.1 without an f suffix does not
             * compile here. A double must be cast to float first.
             */
            public void setMaxsst(Float maxsst) {
                this.maxsst = maxsst;
            }

            public Float getAvgsst() {
                return avgsst;
            }

            public void setAvgsst(Float avgsst) {
                this.avgsst = avgsst;
            }

            public Float getMaxwh() {
                return maxwh;
            }

            public void setMaxwh(Float maxwh) {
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

        /**
         * Static like its siblings, so outside code can create it with new DataBean._$5Bean(). All
         * fields then start null and are filled only through setters.
         */
        public static class _$5Bean {

            private String wdfeq;
            private String wh0;
            private Float minat;
            private String obswh4;
            private Float obswh9;
            private String obs;
            private String wh14;
            private String obswh2;
            private String obswh6;
            private Float avgat;
            private Float maxat;
            private String obswh1;
            private String obswh0;
            /**
             * An empty JSON string "" under "maxsst" is not a number and makes Gson throw. A reply
             * that fills gaps with "" rather than null cannot be read into this class.
             */
            private Float maxsst;
            private Float avgsst;
            private Float maxwh;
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

            public void setObswh9(Float  obswh9) {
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

            public Float getMaxwh() {
                return maxwh;
            }

            public void setMaxwh(Float maxwh) {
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

        /**
         * Every field has a public setter, so any holder of a reference can change values after
         * parsing. No field is final, and no getter or setter makes a copy.
         */
        public static class _$6Bean {

            private String wdfeq;
            private String wh0;
            private Float minat;
            private String obswh4;
            private Float obswh9;
            private String obs;
            private String wh14;
            private String obswh2;
            private String obswh6;
            /**
             * Negative values and exponent notation are read as numbers; -1.5e1 is stored as
             * -15.0f.
             */
            private Float avgat;
            private Float maxat;
            private String obswh1;
            private String obswh0;
            private Float maxsst;
            private Float avgsst;
            private Float maxwh;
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

            public void setObswh9(Float  obswh9) {
                this.obswh9 = obswh9;
            }

            /**
             * Returns the same String instance Gson stored. Strings are immutable, so handing it
             * out cannot let a caller alter the held text; only a setter can replace it.
             */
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

            public Float getMaxwh() {
                return maxwh;
            }

            public void setMaxwh(Float maxwh) {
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

        /**
         * The last entry type whose maxwh is boxed. The types for keys "8" to "12" differ from
         * this one only in that field and its two accessors.
         */
        public static class _$7Bean {

            private String wdfeq;
            /**
             * A nested JSON object sent under "wh0" cannot be read into this String; Gson aborts
             * the parse instead of storing the object's text.
             */
            private String wh0;
            private Float minat;
            private String obswh4;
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
            private Float maxwh;
            private Float avgwh;
            private String wh1;
            private String wh9;
            private String wh6;
            private String wh2;
            private String wh4;
            private String lt0;
            private String obslt0;
            /**
             * The last declared field. Gson does not need keys in the JSON to follow this order,
             * so a reply that lists them differently fills the same fields.
             */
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

            public Float getMaxwh() {
                return maxwh;
            }

            public void setMaxwh(Float maxwh) {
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

        /**
         * Same field list as _$7Bean except maxwh, which is a primitive float here, together with
         * its getter and setter; _$9Bean through _$12Bean share this layout.
         */
        public static class _$8Bean {

            private String wdfeq;
            private String wh0;
            /**
             * Still boxed. Only maxwh changed in this class, so minat, avgat, maxat, maxsst,
             * avgsst, avgwh and obswh9 still return null when absent.
             */
            private Float minat;
            private String obswh4;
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
             * As a primitive it starts at 0.0f. Gson leaves it there both when "maxwh" is missing
             * and when it is JSON null, so a returned 0 cannot be told apart from a sent 0.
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

            /**
             * Never returns null, so a test such as getMaxwh() > 0 needs no null guard here,
             * unlike the boxed getter in _$7Bean.
             */
            public float getMaxwh() {
                return maxwh;
            }

            /**
             * If a caller passes a Float that is null, Java unboxes it before the call and throws
             * NullPointerException. This happens, for example, when copying getMaxwh() from a
             * _$7Bean whose value was absent.
             */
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

        /**
         * Serializing this type with toJson always writes a "maxwh" entry, as 0.0 when it was
         * never set. The boxed classes omit that key while it is null.
         */
        public static class _$9Bean {

            private String wdfeq;
            private String wh0;
            private Float minat;
            private String obswh4;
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

            /**
             * Stores the reference as given, including null or an empty string. No trimming or
             * format check happens, so whatever is set here is what toJson writes back.
             */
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

            /**
             * Accepts any float, including NaN and infinities. Serializing those with a default
             * Gson instance throws, because Gson rejects non-finite floating-point values unless
             * it is configured to allow them.
             */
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

        /**
         * Filled from key "10" and shaped like _$9Bean. A field added to one of these classes and
         * not the other is filled only for the entries whose type declares it.
         */
        public static class _$10Bean {

            private String wdfeq;
            private String wh0;
            /**
             * A sent value too large for float, such as 1e40, becomes Infinity when Gson narrows
             * the double it read. Writing that object back with a default Gson instance then
             * throws.
             */
            private Float minat;
            private String obswh4;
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

        /**
         * Each entry type is its own Gson target, so a field renamed in this class alone changes
         * only what entry "11" reads.
         */
        public static class _$11Bean {

            /**
             * Gson decodes JSON escapes before storing the text, so an escaped line break \n in
             * the reply arrives here as a real newline character.
             */
            private String wdfeq;
            private String wh0;
            private Float minat;
            private String obswh4;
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

            /**
             * Boxed, so comparing two results should use equals. Two Float objects holding 2.5f
             * need not be the same reference, and == between them can be false.
             */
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

        /**
         * Its fields and accessors match _$8Bean through _$11Bean, maxwh included. With no common
         * type, converting between them means copying each of the twenty-five values by hand.
         */
        public static class _$12Bean {

            private String wdfeq;
            private String wh0;
            private Float minat;
            private String obswh4;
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
             * The last primitive maxwh. Like the others from _$8Bean on, it reads as 0 until the
             * reply or a setter supplies another value.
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

            /**
             * Returns 0.0f when "maxwh" was absent, so code that needs to know whether the value
             * arrived cannot learn it from this class.
             */
            public float getMaxwh() {
                return maxwh;
            }

            public void setMaxwh(float maxwh) {
                this.maxwh = maxwh;
            }

            /**
             * Boxed, unlike getMaxwh just above. In this class a caller can detect a missing
             * "avgwh" but not a missing "maxwh".
             */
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

            /**
             * Returns null for an absent "lt0". Passing that result to String.valueOf turns it
             * into the four-character text "null", which can then be shown as if it were data.
             */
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
    }
}
