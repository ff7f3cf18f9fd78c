// Stand-in for the AMap SDK's TileOverlayOptions: provider and cache settings of a tile layer (the real one feeds a native engine).
package com.amap.api.maps.model;

public final class TileOverlayOptions {
    TileProvider provider;
    String diskCacheDir;
    int diskCacheSize, memCacheSize;
    boolean memoryCacheEnabled = true;

    public TileOverlayOptions tileProvider(TileProvider provider) {
        this.provider = provider;
        return this;
    }

    /** The stand-in keeps tiles in memory only; the disk settings are kept but not used. */
    public TileOverlayOptions diskCacheDir(String dir) {
        this.diskCacheDir = dir;
        return this;
    }

    public TileOverlayOptions diskCacheSize(int size) {
        this.diskCacheSize = size;
        return this;
    }

    /**
     * Stored only: TileOverlay ignores this and memoryCacheEnabled, unlike the AMap SDK, which
     * sizes and switches its memory cache with them.
     */
    public TileOverlayOptions memCacheSize(int size) {
        this.memCacheSize = size;
        return this;
    }

    public TileOverlayOptions memoryCacheEnabled(boolean enabled) {
        this.memoryCacheEnabled = enabled;
        return this;
    }
}
