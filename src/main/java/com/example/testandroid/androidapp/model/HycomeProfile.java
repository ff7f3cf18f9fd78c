/*
 * Serializable response whose DataBean pairs a list of "lat,lng" strings with a list of profile
 * maps, one map per point at the same index. In the sample there are four points and four maps.
 */
package com.example.testandroid.androidapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class HycomeProfile implements Serializable {
    /**
     * status_code : 0
     * delay : 12465
     * status_msg :
     * time : 2224000
     * data : {"latlngs":["35.0,120.0","30,120","35,125","30,125"],"profiledatas":[{"温度":[29.807434056596737,29.80757305772911,29.80757305772911,29.807434056596737,29.80757305772911,29.80757305772911]},{"温度":[29.807464750244526,29.807464750244526,29.807924156252185,29.807464750244526,29.807464750244526,29.807924156252185]},{"温度":[29.806355055116056,29.80840538995332,29.80635505511606,29.806355055116056,29.806383453784504,29.807434056596737]},{"温度":[29.807464750244526,29.807464750244526,29.806030761495096,29.807464750244526,29.807924156252185,29.807464750244526]}]}
     */

    public int status_code;
    public String status_msg;
    public String time;
    public DataBean data;

    public static class DataBean implements Serializable {
        public ArrayList<String> latlngs;
        /**
         * Each map goes from a variable name to a list of doubles; the sample uses one Chinese
         * name for temperature and six values per list. Reading one variable at point i is
         * profiledatas.get(i).get(name).
         */
        public ArrayList<HashMap<String, ArrayList<Double>>> profiledatas;
    }
}
