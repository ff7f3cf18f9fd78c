/*
 * Nested TreeMaps sort groups and products by String key, so they come out in alphabetical order,
 * not server order.
 */
package com.example.testandroid.androidapp.data;

import java.util.TreeMap;

/**
 * EC product list filled by Gson: group title -> (product name -> image path), sorted by key.
 */
public class ECData {
    public TreeMap<String, TreeMap<String, String>> data;
}
