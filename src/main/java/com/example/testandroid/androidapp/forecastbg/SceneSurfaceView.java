/*
 * Shows a scene on a SurfaceView. When the surface is created, it paints white and a static
 * background directly, then starts a RenderThread that animates the chosen scene. The scene choice
 * (a drawable id plus layers) and the measured size are kept in fields, so they can be handed on
 * whenever the thread exists. When the surface is destroyed, it sends KILL to the thread's
 * handler, drops the thread and recycles the static background.
 */
package com.example.testandroid.androidapp.forecastbg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.example.testandroid.androidapp.R;

import java.util.List;

public class SceneSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private RenderThread renderThread;
    private SurfaceHolder holder;
    Bitmap background = null;
    /**
     * -9999 marks that no scene was chosen; surfaceCreated then shows a fallback drawable and
     * loads no animated scene.
     */
    private int sceneResId = -9999;
    private List<SceneLayer> layers;
    private Context viewContext;
    /**
     * Refreshed on every measure pass and reapplied after each scene load, because loadScene
     * resets the renderer's size to zero.
     */
    int viewWidth;
    int viewHeight;

    public SceneSurfaceView(Context context) {
        super(context);
        this.viewContext = context;
        holder = getHolder();
        holder.addCallback(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setKeepScreenOn(true);
    }

    public SceneSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.viewContext = context;
        holder = getHolder();
        holder.addCallback(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setKeepScreenOn(true);

	}

    public SceneSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.viewContext = context;
        holder = getHolder();
        holder.addCallback(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setKeepScreenOn(true);
    }

    /**
     * Before the render thread exists, the id and layers are stored, and surfaceCreated passes
     * them on.
     */
    public final void setScene(int sceneResId, List<SceneLayer> layers) {
        this.sceneResId = sceneResId;
        this.layers = layers;
        // If the thread exists, the scene is rebuilt at once and the last measured size is applied
        // again; before that, the fields wait for surfaceCreated.
        if (renderThread != null) {
            renderThread.loadScene(sceneResId, layers);
            renderThread.setWidth(viewWidth);
            renderThread.setHeight(viewHeight);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Need to override this to get the measured width and height of the view.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Size changes after startup reach the renderer here; until the thread exists they are
        // only kept in the fields.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        if (renderThread != null) {
            renderThread.setWidth(viewWidth);
            renderThread.setHeight(viewHeight);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A first frame is painted here on the UI thread before the render thread starts, so the
        // surface shows the background straight away.
        Canvas canvas = this.holder.lockCanvas();
        canvas.drawColor(Color.WHITE);

        if (sceneResId == -9999) {
            background = BitmapFactory.decodeResource(viewContext.getResources(), R.drawable.bg_na);
        } else background = BitmapFactory.decodeResource(viewContext.getResources(), sceneResId);

        if (background != null) canvas.drawBitmap(
                background,
                new Rect(0, 0, background.getWidth(), background.getHeight()),
                new Rect(0, 0, viewWidth, viewHeight),
                null);
        this.holder.unlockCanvasAndPost(canvas);

        // surfaceDestroyed clears this field, so each new surface gets a new thread object;
        // Thread.start may be called only once per object.
        if (renderThread == null) {
            renderThread = new RenderThread(this.holder, getContext());
        }
        // Goes through setScene so the scene and the measured size both reach the renderer before
        // run begins.
        if (sceneResId != -9999) {
            setScene(sceneResId, layers);
        }

        renderThread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The handler exists only after run has created it; KILL quits the render looper and ends
        // run.
        renderThread.getHandler().sendEmptyMessage(RenderHandler.KILL);

        if (renderThread != null) {
            renderThread = null;
        }

        if (background != null) {
            // This bitmap is only drawn in surfaceCreated, which decodes a new one next time, so
            // it can be recycled here.
            background.recycle();
            background = null;
        }

    }
}
