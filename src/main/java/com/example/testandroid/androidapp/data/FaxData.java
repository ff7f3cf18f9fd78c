/*
 * Serializable record of one time string plus a list of keys and a list of values.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;
import java.util.List;

public class FaxData implements Serializable {

    public String time;
    public List<String> keyList;
    public List<String> valueList;

}
