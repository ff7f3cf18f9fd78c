/*
 * Limits an LRU bitmap cache by the bytes its bitmaps use rather than by how many entries it
 * holds.
 */
package com.example.testandroid.androidapp;

import android.graphics.Bitmap;
import android.util.LruCache;

final class BitmapCache extends LruCache {
  final MyApplication application;

  BitmapCache(MyApplication application, int maxSize) {
    super(maxSize);
    this.application = application;
  }

  @Override
  final protected int sizeOf(Object key, Object value) {
    // Row bytes times height is the size of the pixel buffer, so a bitmap 100 rows high with 400
    // row bytes counts as 40,000 toward maxSize.
    return ((Bitmap) value).getRowBytes() * ((Bitmap) value).getHeight();
  }
}
