/*
 * Holds two shared static indexes, one for model style and one for map style, both starting at -1.
 */
package com.example.testandroid.androidapp.customeAmap;

public final class MapStyleState{

    /**
     * 模型样式索引
     */
    public static int modelStyleIndex = -1;

    /**
     * 地图样式索引
     */
    public static int mapStyleIndex = -1;
}
