/*
 * Runs a self-repeating frame loop on the render thread's looper. Each DRAW message paints the
 * scene onto the surface and posts another DRAW about 10 ms later, so one DRAW keeps the loop
 * going. KILL quits the looper.
 */
package com.example.testandroid.androidapp.forecastbg;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class RenderHandler extends Handler {
    static final int DRAW = 0;
    static final int KILL = 1;

    final RenderThread renderThread;

    public RenderHandler(RenderThread rendererThread) {
        super();
        this.renderThread = rendererThread;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case DRAW: {
                // Painting is skipped while no scene is loaded or its width or height is still
                // zero.
                if (renderThread.scene != null && renderThread.scene.getWidth() != 0 && renderThread.scene.getHeight() != 0) {
                    final Canvas canvas = renderThread.holder.lockCanvas();
                    // lockCanvas returns null when the surface cannot be drawn on, and then the
                    // frame is skipped.
                    if (canvas != null) {
                        renderThread.scene.draw(canvas);
                        renderThread.holder.unlockCanvasAndPost(canvas);
                    }
                }

                // The next frame is scheduled even when nothing was drawn, so the loop keeps
                // waiting for a scene or a size.
                renderThread.handler.sendEmptyMessageDelayed(DRAW, 10);
                break;
            }

            case KILL: {
                Looper looper = Looper.myLooper();
                // quit discards pending messages, including the queued DRAW, which ends
                // Looper.loop and with it run.
                looper.quit();
                break;
            }
        }
    }
}
