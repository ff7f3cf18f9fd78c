// Stand-in for the AMap SDK's TileOverlay: asks its TileProvider for the visible 256-px Web Mercator tiles on worker threads,
// decodes them with BitmapFactory and draws them on the MapView's Canvas (the real one is drawn by a native engine).
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.Projection;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TileOverlay extends BaseOverlay {
    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "amap-tiles");
        t.setDaemon(true);
        return t;
    });
    private final TileProvider provider;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Decoded tiles by "z/x/y"; a null value means asked for and not (yet) there. */
    private final Map<String, Bitmap> cache = new LinkedHashMap<String, Bitmap>(64, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
            // Holds at most 160 decoded tiles, dropping the least recently read, whatever the
            // memory and disk cache options say; the AMap SDK sizes its tile caches from
            // TileOverlayOptions.
            return size() > 160;
        }
    };

    public TileOverlay(TileOverlayOptions o) {
        super(0);
        provider = o.provider;
    }

    public void clearTileCache() {
        synchronized (cache) {
            cache.clear();
        }
        changed();
    }

    @Override
    public void remove() {
        super.remove();
        clearTileCache();
    }

    @Override
    void draw(Canvas c, Projection p, float zoom) {
        if (provider == null) {
            return;
        }
        int z = Math.max(0, Math.min(20, Math.round(zoom)));
        int n = 1 << z;
        float size = (float) (256 * Math.pow(2, zoom - z));
        // The world's top-left corner on the screen; tile (x, y) lies size * (x, y) from it.
        Point origin = p.toScreenLocation(new LatLng(85.05112878, -180));
        int x0 = Math.max(0, (int) Math.floor(-origin.x / size)), x1 = Math.min(n - 1, (int) Math.floor((c.getWidth() - origin.x) / size));
        int y0 = Math.max(0, (int) Math.floor(-origin.y / size)), y1 = Math.min(n - 1, (int) Math.floor((c.getHeight() - origin.y) / size));
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                Bitmap b = tile(x, y, z);
                if (b != null) {
                    float left = origin.x + x * size, top = origin.y + y * size;
                    c.drawBitmap(b, null, new RectF(left, top, left + size, top + size), paint);
                }
            }
        }
    }

    private Bitmap tile(int x, int y, int z) {
        String key = z + "/" + x + "/" + y;
        synchronized (cache) {
            if (cache.containsKey(key)) {
                return cache.get(key);
            }
            cache.put(key, null);
        }
        WORKERS.execute(() -> {
            Tile t = provider.getTile(x, y, z);
            Bitmap b = t == null || t.data == null ? null : BitmapFactory.decodeByteArray(t.data, 0, t.data.length);
            if (b != null) {
                synchronized (cache) {
                    cache.put(key, b);
                }
                main.post(this::changed);
            }
        });
        return null;
    }
}
