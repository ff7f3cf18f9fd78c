/*
 * Holds the globe's view state on the UI thread, which SceneRenderer reads on the GL thread. Drags
 * go through onTouchEvent to moveTo, which stores the centre and rebuilds the rotation matrix in
 * setAngles. The constructor starts ZoomStarter, which puts the camera at maxDistance and
 * schedules a deadline that forces the zoom to targetDistance. Each layer is kept twice: in
 * layers, which lasts, and in drawables, which is what gets drawn. The static helpers let the
 * renderer step the zoom, the playback frame and the surface setup on this state.
 */
package com.example.testandroid.androidapp.render;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.example.testandroid.androidapp.render.gl.ArcBall;
import com.example.testandroid.androidapp.render.gl.Matrix4;

import java.util.ArrayList;
import java.util.List;

/**
 * The globe. SceneRenderer draws it on the GL thread; this side keeps the state: the centre
 * (latitude, longitude) facing the viewer, the camera distance with the opening zoom, and the
 * layers. Drags turn the globe; when a drag ends or resetView is called, the centre goes to the
 * handler as "lat,lng", and the end of the opening zoom as "finish".
 */
public class EarthView extends GLSurfaceView
{
    final Context context;
    /**
     * Guards rotationMatrix: setAngles swaps in a new matrix under this lock instead of editing
     * the old one, so code that synchronizes on lock only ever sees whole matrices.
     */
    final Object lock = new Object();
    Matrix4 rotationMatrix = new Matrix4();
    final float[] rotationArray = new float[16];
    /**
     * The list that is drawn. addDrawable and removeDrawable change it while holding its own
     * monitor, and createExtraDrawables refills it from layers.
     */
    List<Drawable2> drawables = new ArrayList<>();
    /** Layers added from outside; they are put back whenever the GL surface is recreated. */
    private final List<Drawable2> layers = new ArrayList<>();
    Handler handler;
    ArcBall arcBall;
    LightSphere lightSphere;
    Sphere labelSphere;
    boolean showLabel;
    boolean fixedView;
    float initialLon;
    float initialLat;

    boolean zooming;
    float maxDistance = 6.0f;
    float targetDistance = 3.0f;
    float minDistance = 1.5f;
    /**
     * The camera starts far out at maxDistance (6), and the opening zoom brings it in to
     * targetDistance (3).
     */
    float distance = maxDistance;
    float zoomStep = 0.05f;
    float distanceOffset;
    float effectiveDistance = targetDistance;
    float scale = 1.0f;
    float minScale = 0.5f;
    float maxScale = 1.0f;
    float frustumLeft;
    float frustumRight;
    float frustumTop;
    float frustumBottom = 1.0f;
    float nearPlane = 1.0f;
    float farPlane = 20.0f;
    float lightPosition = 10.0f;
    float earthRadius = 1.0f;
    int earthDetail = 60;

    boolean playing;
    int firstIndex;
    int secondIndex;
    int maxIndex;
    int frame;

    /**
     * Default centre used before any moveTo; the constructor turns the globe to face it.
     */
    private float centerLat = 39.93f;
    private float centerLng = 116.28f;
    /**
     * Finger position of the previous touch event, the base of each move's delta.
     */
    private float lastX;
    private float lastY;

    /** Starts the opening zoom; the GL frames step it, and it is completed here if no frame does. */
    final ZoomStarter animator = new ZoomStarter();
    final CameraState cameraState = new CameraState();

    public EarthView(Context context)
    {
        super(context);
        this.context = context;
        // GLSurfaceView only accepts the client version before setRenderer, so this call must come
        // first.
        setEGLContextClientVersion(2);
        setRenderer(new SceneRenderer(this, (byte) 0));
        // setAngles takes longitude first, then latitude.
        setAngles(this.centerLng, this.centerLat);
        // The zoom start is posted to the view's queue, so its work runs later on the UI thread
        // and not inside the constructor.
        this.animator.start();
    }

    public final void setHandler(Handler handler)
    {
        this.handler = handler;
    }

    /**
     * Turns the globe so the point faces the viewer.
     */
    public final void setAngles(float lon, float lat)
    {
        float[] m = new float[16];
        // Applied to a point, the -lon turn about y runs first and the lat turn about x second,
        // which carries spherePoint(lat, lon) onto +z; for example, lon 90 turns (1,0,0) to
        // (0,0,1) before the tilt.
        android.opengl.Matrix.setRotateM(m, 0, lat, 1.0f, 0.0f, 0.0f);
        android.opengl.Matrix.rotateM(m, 0, -lon, 0.0f, 1.0f, 0.0f);
        synchronized (this.lock) {
            this.rotationMatrix = new Matrix4(m);
        }
    }

    public final void moveTo(float lat, float lng)
    {
        // Stored so that sendCenter, later drags and afterSurfaceChanged all start from this
        // centre.
        this.centerLat = lat;
        this.centerLng = lng;
        setAngles(lng, lat);
    }

    /**
     * Back to the normal distance, and the centre is reported.
     */
    public final void resetView()
    {
        // Jumps straight to targetDistance with no animation and leaves zooming as it is.
        this.distanceOffset = 0.0f;
        this.distance = this.targetDistance;
        sendCenter();
    }

    public final float getCenterLat()
    {
        return this.centerLat;
    }

    public final float getCenterLng()
    {
        return this.centerLng;
    }

    public final void addDrawable(Drawable2 drawable)
    {
        // Adding the same drawable twice puts it twice in both lists; each removeDrawable call
        // removes only one occurrence.
        this.layers.add(drawable);
        synchronized (this.drawables) {
            this.drawables.add(drawable);
        }
    }

    public final void removeDrawable(Drawable2 drawable)
    {
        this.layers.remove(drawable);
        synchronized (this.drawables) {
            this.drawables.remove(drawable);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // getAction carries pointer-index bits for extra fingers, so only first-pointer down, move
        // and up are handled; cancel and multi-touch go to the default branch and send no centre.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastX = event.getX();
                this.lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag across the whole width turns the globe by 180 degrees of longitude.
                float degPerPx = 180.0f / Math.max(1, getWidth()) * this.distance / this.targetDistance;
                // For example, a width of 1080 at distance 3 gives 1/6 degree per pixel, so a 540
                // px drag to the right moves the centre 90 degrees west; at distance 6 the same
                // drag moves 180 degrees. Math.max stops a zero width before layout from causing a
                // division by zero.
                float lng = this.centerLng - (event.getX() - this.lastX) * degPerPx;
                // Moving the finger down raises the latitude, and the clamp keeps the centre
                // within 85 degrees of the equator.
                float lat = Math.max(-85.0f, Math.min(85.0f, this.centerLat + (event.getY() - this.lastY) * degPerPx));
                // Wraps the longitude once by 360, so 190 becomes -170.
                moveTo(lat, lng > 180.0f ? lng - 360.0f : lng < -180.0f ? lng + 360.0f : lng);
                this.lastX = event.getX();
                this.lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // The centre is reported once, when the drag ends, and not on every move.
                sendCenter();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void sendCenter()
    {
        if (this.handler != null) {
            Message message = Message.obtain();
            // Each float is written with its default text form, for example "39.93,116.28"; the
            // message's what field stays 0.
            message.obj = this.centerLat + "," + this.centerLng;
            this.handler.sendMessage(message);
        }
    }

    /**
     * Ends the zoom at targetDistance. ZoomStarter.run calls this only while zooming is still
     * true.
     */
    static void finishZoom(EarthView view)
    {
        view.zooming = false;
        view.distance = view.targetDistance;
    }

    static void showFirstFrame(EarthView view, int index)
    {
        view.frame = index;
    }

    static void showSecondFrame(EarthView view, int index)
    {
        // The second sequence's frames follow the first's: with maxIndex 9, index 0 gives frame
        // 10.
        view.frame = view.maxIndex + 1 + index;
    }

    static void finishPlayback(EarthView view)
    {
        // Only the flags and indexes are reset; frame keeps the last value shown.
        view.playing = false;
        view.firstIndex = 0;
        view.secondIndex = 0;
    }

    static float computeFrustumTop(EarthView view)
    {
        return view.frustumBottom;
    }

    static void afterSurfaceChanged(EarthView view)
    {
        // Rebuilds the rotation from the stored centre, so the globe faces the same point after
        // the surface changes.
        view.setAngles(view.centerLng, view.centerLat);
    }

    static void createExtraDrawables(EarthView view)
    {
        // Appends without clearing drawables first, so each call adds every kept layer again.
        view.drawables.addAll(view.layers);
    }

    static void afterLabelAdded(EarthView view)
    {
        view.showLabel = false;
    }

    final class ZoomStarter implements Runnable
    {
        void start()
        {
            // Inside this lambda, this is the ZoomStarter, so removeCallbacks drops a deadline
            // left by an earlier start and only one stays pending.
            post(() -> {
                distance = maxDistance;
                zooming = true;
                removeCallbacks(this);
                postDelayed(this, 1500);
            });
        }

        @Override
        public void run()
        {
            // If the frames have already ended the zoom, zooming is false and nothing is sent from
            // here.
            if (zooming) {
                finishZoom(EarthView.this);
                if (handler != null) {
                    Message message = Message.obtain();
                    message.obj = "finish";
                    handler.sendMessage(message);
                }
            }
        }
    }

    final class CameraState
    {
        void reset()
        {
            // Puts the camera back at the start of the opening zoom but does not set zooming,
            // unlike ZoomStarter.start.
            distanceOffset = 0.0f;
            distance = maxDistance;
        }
    }
}
