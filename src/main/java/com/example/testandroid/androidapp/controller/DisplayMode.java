/*
 * Holds display mode int constants; ACTIVE, equal to 1, is the only one.
 */
package com.example.testandroid.androidapp.controller;

public final class DisplayMode {
    public static final int ACTIVE = 1;

    private static final int[] VALUES = new int[]{ACTIVE};

    protected DisplayMode() {

    }
}
