/*
 * Subclassing TypeToken keeps the generic HashMap<String, Integer> type available at runtime for
 * Gson. liveInfoDrawer is stored but never read in this class.
 */
package com.example.testandroid.androidapp.controller;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class StringIntMapTypeToken extends TypeToken<HashMap<String, Integer>> {
    final LiveInfoDrawer liveInfoDrawer;

    StringIntMapTypeToken(LiveInfoDrawer liveInfoDrawer) {
        this.liveInfoDrawer = liveInfoDrawer;
    }
}
