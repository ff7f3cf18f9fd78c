package com.example.testandroid.androidapp.data;

import java.util.List;

/**
 * One depth entry: the depth as a string plus its Water samples. Either may be null.
 */
public class DataMapBean$depthWater {

    private String depth;
    private List<DataMapBean$Water> Water;

    public String getDepth() {
        return depth;
    }

    public List<DataMapBean$Water> getWater() {
        return Water;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public void setWater(List<DataMapBean$Water> Water) {
        this.Water = Water;
    }

}
