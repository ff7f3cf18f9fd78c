/*
 * Owns the scene renderer and surface holder that RenderHandler draws with. run prepares a looper
 * on this thread, creates the handler bound to it, posts the first DRAW and then loops until KILL
 * quits it. loadScene and the size setters are called from the caller's thread, while the handler
 * reads the same fields on this thread.
 */
package com.example.testandroid.androidapp.forecastbg;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.util.List;

public final class RenderThread extends Thread {
    RenderHandler handler;
    SceneRenderer scene;
    SurfaceHolder holder;
    private Context context;

    public RenderThread(SurfaceHolder holder, Context context) {
        this.context = context;
        this.holder = holder;
    }

    /**
     * Returns null until run has created the handler.
     */
    public final RenderHandler getHandler() {
        return handler;
    }

    /**
     * Set the width of the scene
     */
    public final void setWidth(int value) {
        // A size set before any scene exists is dropped, so callers apply it again after
        // loadScene.
        if (scene != null) scene.setWidth(value);
    }

    /**
     * Set the scene and fill with layers
     */
    public final void loadScene(int sceneResourceId, List<SceneLayer> layers) {
        if (scene != null)
        {
            scene = null;
        }

        // Each call builds a new renderer with zero width and height and a fresh layer list, so
        // the previous size and layers are gone.
        scene = new SceneRenderer(context);
        scene.setBackground(BitmapFactory.decodeResource(context.getResources(), sceneResourceId));
        if (layers != null) {
            for(SceneLayer layer : layers) {
                scene.addLayer(layer);
            }
        }

    }
    /**
     * Set the height of the scene
     */
    public final void setHeight(int value) {
        if (scene != null) scene.setHeight(value);
    }

    @Override
    public final void run() {
        // prepare must come before the handler is built, because the no-argument Handler
        // constructor binds to the current thread's looper.
        Looper.prepare();
        handler = new RenderHandler(this);
        handler.sendEmptyMessage(RenderHandler.DRAW);
        Looper.loop();
    }
}
