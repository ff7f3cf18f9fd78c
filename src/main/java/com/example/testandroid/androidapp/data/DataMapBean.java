package com.example.testandroid.androidapp.data;

import java.util.List;

/**
 * Holds a data string and a list of depth entries, each with its Water samples. Both fields stay
 * null until set.
 */
public class DataMapBean {

    private String Data;
    private List<DataMapBean$depthWater> depthWater;

    public String getData() {
        return Data;
    }

    public List<DataMapBean$depthWater> getDepthWater() {
        return depthWater;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public void setDepthWater(List<DataMapBean$depthWater> depthWater) {
        this.depthWater = depthWater;
    }

}
