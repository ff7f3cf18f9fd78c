/*
 * Value key for one map tile: two keys are equal when tileX, tileY and zoom all match, and
 * hashCode mixes the same three fields so keys work in hash sets and maps.
 */
package com.example.testandroid.androidapp.customeAmap;

/**
 * 瓦片的编号
 */
public final class TileKey {
	private int tileX;
	private int tileY;
	private int zoom;
	
	public TileKey(int tileX, int tileY, int zoom) {
		this.tileX = tileX;
		this.tileY = tileY;
		this.zoom = zoom;
	}
	
	/**
	 * 判断瓦片是否为同一个瓦片
	 */
	@Override
	public final boolean equals(Object o) {
		boolean result = true;
		if(o == this)
			result = true;
		else if(!(o instanceof TileKey))
			result = false;
		else {
			TileKey tileKey = (TileKey)o;
			if(tileX != tileKey.tileX || tileY != tileKey.tileY || zoom != tileKey.zoom)
				result = false;
		}
		return result;
	}
	
	
	@Override
	public final int hashCode() {
		// Uses the 17/31 scheme: key (1, 2, 3) gives ((17·31+1)·31+2)·31+3 = 507473.
		int result = 17;
		result = 31 * result + tileX;
		result = 31 * result + tileY;
		result = 31 * result + zoom;
		return result;
	}
}
