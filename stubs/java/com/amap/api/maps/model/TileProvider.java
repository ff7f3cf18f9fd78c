// Stand-in for the AMap SDK's TileProvider: the app's source of tile images (the real map fetches them for its native engine).
package com.amap.api.maps.model;

public interface TileProvider {
    Tile getTile(int x, int y, int zoom);

    int getTileWidth();

    int getTileHeight();
}
