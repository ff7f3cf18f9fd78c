/*
 * Completes one asynchronous tile download for MultiInflateLayer. The row, column and URL captured
 * at creation say which slot to fill and which cache key to use.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.graphics.Bitmap;

import com.example.testandroid.androidapp.http.SimpleCallback;

import org.afinal.simplecache.ACache;

final class TileBitmapCallback implements SimpleCallback {
	final MultiInflateLayer inflateLayer;
	final int row;
	final int col;
	final String tileUrl;

	TileBitmapCallback(MultiInflateLayer inflateLayer, int row, int col, String tileUrl) {
		this.inflateLayer = inflateLayer;
		this.row = row;
		this.col = col;
		this.tileUrl = tileUrl;
	}

	@Override
	public final void onFailure(Exception e) {
		// 单个瓦片下载失败时忽略
	}

	@Override
	public final void onSuccess(Object obj) {
		Bitmap bitmap = (Bitmap) obj;
		if (bitmap == null) {
			return;
		}
		// Placement takes the same class-wide lock as downloadTiles, and the bitmap is then cached
		// for three hours (10800 seconds).
		synchronized (MultiInflateLayer.class) {
			inflateLayer.placeOverlay(row, col, bitmap);
		}
		ACache.get(inflateLayer.context).put(tileUrl, bitmap, 3 * 60 * 60);
	}
}
