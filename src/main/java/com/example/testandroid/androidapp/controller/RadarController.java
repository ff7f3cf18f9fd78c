/*
 * Steps a time series of forecast images over an AMap as a ground overlay with a time label.
 * loadInfo requests the image list, and RadarMapMessageHandler stores it, takes startTime and
 * endTime from the first and last dates, and calls the listener. showFrameAt, nextFrame and
 * previousFrame then pick a frame. loadImage takes that frame's bitmap from the disk cache or the
 * network, and both paths end in message 3, which places the overlay and rewrites the label. Dates
 * are compared as yyyyMMddHHmm strings, so the list must be in ascending date order.
 */
package com.example.testandroid.androidapp.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.GroundOverlay;
import com.example.testandroid.androidapp.data.EventH8SignStatus;
import com.example.testandroid.androidapp.data.SingleRadarImageInfo;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public final class RadarController
{
 	Context context;

	private LinearLayout container;
	/**
	 * Right-aligned white 14dp label added to the container. The handler writes the frame time and
	 * the pollutant name into it.
	 */
	TextView label;

    AMap map = null;
    /**
     * Stays -1 until setSignStatus is called. Its value is posted in an EventHttpErrorById when
     * loading the list fails.
     */
    int signStatus = -1;
    private GroundOverlay mapOverlay = null;

    String startTime;//第一条的时间
    String endTime;
    private String kind = "";
    private String source = "";
    private String unit = "";

	String pollutant;
    
	private int intervalMinutes = 30;

	/**
	 * Frame whose bitmap is expected next. The handler reads its corners and date when message 3
	 * arrives, so it is always set before loadImage is called.
	 */
	SingleRadarImageInfo currentImage;
	/**
	 * Created for the first bitmap, then moved and re-imaged for later frames.
	 */
	GroundOverlay overlay;
	boolean hasTrendData;
	/**
	 * Null until the handler stores the parsed list. hasNext, hasPrevious and showFrameAt check
	 * for that.
	 */
	List<SingleRadarImageInfo> images;
    /**
     * Built without a Looper argument, so it runs RadarMapMessageHandler on the thread that
     * constructs the controller. The callbacks post their results here.
     */
    Handler handler = new Handler(new RadarMapMessageHandler(this));
    org.joda.time.DateTime currentTime;
    
    /**
     * -1 means no frame has been chosen yet, so nextFrame moves to frame 0.
     */
    int frameIndex = -1;
    OnDataLoadedListener listener;

    public RadarController(Context context, AMap map, LinearLayout container)
    {
        super();
        this.context = context;
        this.map = map;
        this.container = container;
        
        label = new TextView(this.context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.RIGHT);
        
        // clear hides the container once it is empty, so it is shown again before the label goes
        // in.
        if (container.getVisibility() == View.GONE) 
        	container.setVisibility(View.VISIBLE);
        
        container.addView(label);
        pollutant = "PM2.5";
    }

    /**
     * A cache hit posts message 3 at once. On a miss, RadarBitmapCallback fetches the bitmap,
     * caches it for a day and posts the same message, so both paths draw through the handler.
     */
    private void loadImage(String url)
    {
        Bitmap bitmap = org.afinal.simplecache.ACache.get(context).getAsBitmap(url);

        if (bitmap != null) {
            Message message = Message.obtain(); message.what = 3;
            message.obj = bitmap;
            handler.sendMessage(message);
            return;
        }

        HttpUtils.getBitmap(url, new RadarBitmapCallback(this, url));
    }

    public final void loadInfo()
    {
        HttpUtils.postString("http://data.forecast.example/jppm2dot5fc/info", new RadarMapCallback2(this));
    }

    public final void setSignStatus(int status) {
        signStatus = status;
        EventBus.getDefault().post(new EventH8SignStatus(status));
    }

    public final void setListener(OnDataLoadedListener onDataLoadedListener) 
    {
    	listener = onDataLoadedListener;
    }

    public final void setCurrentTime(org.joda.time.DateTime current)
    {
        currentTime = current;
    }

    /**
     * Steps back one frame; frameIndex is decremented before any check. The frame loads only when
     * terminal is null or startTime is not earlier than terminal's minute string. The seek bar is
     * set to the minutes from terminal to the frame divided by 6, so a frame 90 minutes after
     * terminal gives progress 15.
     */
    public final void previousFrame(org.joda.time.DateTime terminal, SeekBar seekBar)
    {
    	frameIndex--;
        if (frameIndex >= 0) 
        {
        	if (terminal == null || startTime.compareTo(terminal.toString("yyyyMMddHHmm")) >= 0) 
    		{
	            currentImage = images.get(frameIndex);
	            loadImage("http://data.forecast.example" + currentImage.url + ".mkt.png");
	            
	            if (terminal != null)
	            {
	                org.joda.time.Minutes delta = org.joda.time.Minutes.minutesBetween(terminal, DateUtils.parseDateTime(currentImage.date));
	                seekBar.setProgress(delta.getMinutes() / 6);
	            }
    	  	}
    	}
    }

	/**
	 * Matches current's minute string against the frame dates. With visible set, only an exact
	 * match counts. Otherwise the frame dated at or before current, with the next frame dated
	 * after it, is chosen: 12:15 between frames at 12:00 and 12:30 picks 12:00. The forward flag
	 * repeats that interval search.
	 */
	public final void showFrameAt(org.joda.time.DateTime current, boolean visible, boolean forward)
    {
        if (startTime != null && endTime != null)
        {
            if (images != null && images.size() != 0)
            {
                String dateStr = current.toString("yyyyMMddHHmm");
                int count = images.size();

                if (visible)
                {
                    for (int i = 0; i < count; i++)
                    {
                        if (dateStr.equals(images.get(i).date))
                        {
                            currentImage = images.get(i);
                            frameIndex = i;
                            loadImage("http://data.forecast.example" + images.get(i).url + ".mkt.png");
                            return;
                        }
                    }
                } else
                {
                    // Stops at count - 1 because each step reads the following frame. The last
                    // frame is reached only through the endTime check below.
                    for (int i = 0; i < count - 1; i++)
                    {
                        if (dateStr.compareTo(images.get(i).date) >= 0 && dateStr.compareTo(images.get(i + 1).date) < 0)
                        {
                            currentImage = images.get(i);
                            frameIndex = i;
                            loadImage("http://data.forecast.example" + images.get(i).url + ".mkt.png");
                            return;
                        }
                    }

                }
                if (forward) 
                {
	                for (int i = 0; i < count - 1; i++)
	                {
	                    if (dateStr.compareTo(images.get(i).date) >= 0 && dateStr.compareTo(images.get(i + 1).date) < 0)
	                    {
	                        currentImage = images.get(i);
	                        frameIndex = i;
	                        loadImage("http://data.forecast.example" + images.get(i).url + ".mkt.png");
	                        return;
	                    }
	                }
                }
                // 时间超出数据范围时取最后一帧或第一帧
                if (dateStr.compareTo(endTime) >= 0)
                {
                    // A time at or past endTime snaps to the last frame and one before startTime
                    // snaps to the first. A time inside the range with no match loads nothing.
                    currentImage = images.get(count - 1);
                    frameIndex = count - 1;
                    loadImage("http://data.forecast.example" + images.get(count - 1).url + ".mkt.png");
                } else if (dateStr.compareTo(startTime) < 0)
                {
                    currentImage = images.get(0);
                    frameIndex = 0;
                    loadImage("http://data.forecast.example" + images.get(0).url + ".mkt.png");
                }
            }
        }
    }

    /**
     * Removes the overlay and drops the map reference, so any bitmap still arriving as message 3
     * is skipped by the handler's null check. The label is removed, and the container is hidden
     * only if nothing else is left in it.
     */
    public final void clear()
    {
        if (mapOverlay != null)
        {
            mapOverlay.remove();
            mapOverlay = null;
        }
        if (overlay != null)
        {
            overlay.remove();
            overlay = null;
        }
        if (map != null) map = null;
        
        if (label != null && label.getParent() != null) container.removeView(label);
        
        if (container.getChildCount() == 0) 
        	container.setVisibility(View.GONE);
        
    }

    /**
     * Steps forward one frame while frameIndex stays within the list. The seek bar is set as in
     * previousFrame, one step per 6 minutes after terminal.
     */
    public final void nextFrame(org.joda.time.DateTime terminal, SeekBar seekBar)
    {
        frameIndex++;

        if (frameIndex <= images.size() - 1)
        {
            currentImage = images.get(frameIndex);
            loadImage("http://data.forecast.example" + currentImage.url + ".mkt.png");
            
            org.joda.time.Minutes delta = org.joda.time.Minutes.minutesBetween(terminal, DateUtils.parseDateTime(currentImage.date));
            seekBar.setProgress(delta.getMinutes() / 6);
        }
    }

    /**
     * False for frameIndex 0 or -1, since no frame lies before them.
     */
    public final boolean hasPrevious()
    {
        return images != null && images.size() > 0 && frameIndex > 0;
    }

    /**
     * Returns true for frameIndex -1 with a non-empty list, so the next call to nextFrame loads
     * frame 0.
     */
    public final boolean hasNext()
    {
        return images != null && images.size() > 0 && frameIndex < images.size() - 1;
    }
}
