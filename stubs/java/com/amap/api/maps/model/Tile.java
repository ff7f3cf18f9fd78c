// Stand-in for the AMap SDK's Tile: one tile image as encoded bytes (the real one is handed to a native engine).
package com.amap.api.maps.model;

public final class Tile {
    public final int width;
    public final int height;
    public final byte[] data;

    public Tile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
