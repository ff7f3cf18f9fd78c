/*
 * Each inner list is one saved group of points in order, and the field stays null until assigned.
 */
package com.example.testandroid.androidapp.data;

import java.io.Serializable;
import java.util.List;

/**
 * Saved search history (groups of points), cached in ACache, so SearchPointInfo.DataBean must be
 * Serializable too.
 */
public class LandingPointData implements Serializable {
    public List<List<SearchPointInfo.DataBean>> allDatas;
}
