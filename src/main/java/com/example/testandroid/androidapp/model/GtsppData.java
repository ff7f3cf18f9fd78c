/*
 * Non-Serializable model shaped like the JSON sample in its comment: data maps each string record
 * key to a DataBean, next to a status code and message. Record keys stay plain strings and are
 * never parsed.
 */
package com.example.testandroid.androidapp.model;

import java.util.ArrayList;
import java.util.HashMap;

public class GtsppData {
    /**
     * data : {"297152_20130322":{"cid":"69999","lat":33.982,"lng":119.247,"time":"2013032212","mt":"BT","dep":{"42.0":["21.636","34.40"],"122.0":["18.631","34.48"],"61.0":["20.191","34.31"],"284.0":["12.122","34.79"],"22.0":["21.627","34.51"],"32.0":["21.736","34.44"],"51.0":["20.524","34.23"],"263.0":["12.524","34.88"],"0.5":["22.450","34.47"],"101.0":["18.533","34.38"],"71.0":["19.054","34.31"],"304.0":["10.693","34.79"],"325.0":["9.138","34.76"],"89.0":["18.593","34.24"],"110.0":["18.689","34.43"],"132.0":["17.960","34.48"],"0.0":["22.519","34.47"],"12.0":["21.929","34.18"],"143.0":["17.812","34.49"],"242.0":["14.169","34.72"],"346.0":["7.083","34.68"],"3.0":["22.030","34.47"],"266.0":["12.026","34.30"]}}
     * cost : 0.060960769653320
     * status_code : 0
     * status_msg :
     */

    public HashMap<String,DataBean> data;
    public int status_code;
    public String status_msg;

    /**
     * One record under a data key; lat and lng are doubles while cid and time stay strings,
     * matching the quoting in the sample.
     */
    public static class DataBean {
        /**
         * cid : 69999
         * lat : 33.982
         * lng : 119.247
         * time : 2013032212
         * mt : BT
         * dep : {"42.0":["21.636","34.40"],"122.0":["18.631","34.48"],"61.0":["20.191","34.31"],"284.0":["12.122","34.79"],"22.0":["21.627","34.51"],"32.0":["21.736","34.44"],"51.0":["20.524","34.23"],"263.0":["12.524","34.88"],"0.5":["22.450","34.47"],"101.0":["18.533","34.38"],"71.0":["19.054","34.31"],"304.0":["10.693","34.79"],"325.0":["9.138","34.76"],"89.0":["18.593","34.24"],"110.0":["18.689","34.43"],"132.0":["17.960","34.48"],"0.0":["22.519","34.47"],"12.0":["21.929","34.18"],"143.0":["17.812","34.49"],"242.0":["14.169","34.72"],"346.0":["7.083","34.68"],"3.0":["22.030","34.47"],"266.0":["12.026","34.30"]}
         */

        public String cid;
        public double lat;
        public double lng;
        public String time;
        /**
         * Keys are the sample's depth strings ("0.0", "0.5", "42.0") read as Double, so a lookup
         * must pass a Double such as 42.0, not an Integer or a String. Each value list holds two
         * unparsed strings in the sample. A HashMap iterates in no depth order, so going 0.0, 0.5,
         * 3.0, 12.0 requires sorting the keys first.
         */
        public HashMap<Double, ArrayList<String>> dep;

    }

}
