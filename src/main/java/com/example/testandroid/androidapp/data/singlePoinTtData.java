/*
 * Holds a response of string-keyed doubles, kept in ascending key order by the TreeMap, with a
 * delay and a status code; it has getters only.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;
import java.util.TreeMap;

public class singlePoinTtData implements Serializable {
    private TreeMap<String, Double> data;
    private int delay;
    private int status_code;
    public TreeMap<String,Double> getData() {
        return this.data;
    }

    public int getStatus_code() {
        return this.status_code;
    }

    public int getDelay() {
        return  this.delay;
    }
}
