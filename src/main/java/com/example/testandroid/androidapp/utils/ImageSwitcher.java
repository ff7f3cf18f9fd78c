/*
 * Pages through a list of GFSData entries in an ImageView, drawing each one with SkewTRenderer.
 * Each of the three setters fills the parallel lists datas, times and labels (and latlngs for
 * space data), keeps only entries whose gfs.info has more than nine items, and sets count.
 * PrevClickListener and NextClickListener move the shared index and call showCurrent, which
 * bounds-checks it. A setter must run before showCurrent, since datas starts null.
 */
package com.example.testandroid.androidapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.testandroid.androidapp.data.GFSData;
import com.example.testandroid.androidapp.data.ProfileForSpaceData;
import com.example.testandroid.androidapp.data.ProfileForTimeData;
import com.example.testandroid.androidapp.view.SkewTRenderer;

import java.util.ArrayList;
import java.util.List;

public final class ImageSwitcher
{
    private ImageView nextButton;
    private ArrayList<String> labels;
    private List<String> latlngs;
    private ArrayList<GFSData> datas;
    private ArrayList<String> times;
    private ImageView prevButton;
    /**
     * The value 14 stands only until a setter recounts; before that, showCurrent reaches the null
     * datas, and the exception is caught and printed.
     */
    private int count = 14;
    private Context context;
    private ImageView imageView;
    /**
     * Package-visible so that the click listeners can step it; the setters never reset it.
     */
    int index = 0;
    int touchSlop;

    private ImageSwitcher(Context context, ImageView imageView, ImageView prevButton, ImageView nextButton)
    {
        this.context = context;
        this.imageView = imageView;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
        this.prevButton.setOnClickListener(new PrevClickListener(this));
        this.nextButton.setOnClickListener(new NextClickListener(this));
        this.imageView.setOnTouchListener(new TapDetectorTouchListener(this));
    }

    public static ImageSwitcher create(Context context, ImageView imageView, ImageView prevButton, ImageView nextButton)
    {
        return new ImageSwitcher(context, imageView, prevButton, nextButton);
    }

    public final void showCurrent()
    {
        // An out-of-range index is pulled back with a toast and nothing is redrawn, so the current
        // image stays. With count 3, Next at index 2 makes 3, which is clamped back to 2.
        if (this.index < 0)
        {
            Toast.makeText(this.context, "已经是第一张了", Toast.LENGTH_SHORT).show();
            this.index = 0;
            return;
        }
        if (this.index >= this.count)
        {
            Toast.makeText(this.context, "已经是最后一张了", Toast.LENGTH_SHORT).show();
            this.index = (-1 + this.index);
            return;
        }
        try
        {
            // latlngs from setSpaceData can be shorter than datas when some coordinates were
            // missing. In that case get throws, the catch prints the exception, and the image is
            // not changed.
            String latlng = ((this.latlngs != null) && (this.latlngs.size() > 0)) ? this.latlngs.get(this.index) : null;
            GFSData data = (GFSData)this.datas.get(this.index);
            String time = (String)this.times.get(this.index);
            this.labels.get(this.index);
            Bitmap bitmap = SkewTRenderer.renderGfsChart(data, time, latlng);
            this.imageView.setImageBitmap(bitmap);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public final ImageSwitcher setGfsList(List<GFSData> list, String time)
    {
        // latlngs is not rebuilt here, so showCurrent still passes the list left by the last
        // setSpaceData.
        this.count = 0;
        this.datas = new ArrayList();
        this.times = new ArrayList();
        this.labels = new ArrayList();
        for (int i = 0; i < list.size(); i++)
        {
            GFSData data = (GFSData)list.get(i);
            // With entries of 12, 5 and 11 info items, count becomes 2, and positions 0 and 1 show
            // list entries 0 and 2.
            if ((data != null) && (data.gfs != null) && (data.gfs.info != null) && (data.gfs.info.size() > 9))
            {
                this.datas.add(list.get(i));
                this.times.add(time);
                this.labels.add(" ");
                this.count = (1 + this.count);
            }
        }
        return this;
    }

    public final ImageSwitcher setSpaceData(ProfileForSpaceData spaceData, String time)
    {
        this.count = 0;
        this.datas = new ArrayList();
        this.times = new ArrayList();
        this.latlngs = new ArrayList();
        this.labels = new ArrayList();
        for (int i = 0; i < spaceData.datas.size(); i++)
        {
            GFSData data = (GFSData)spaceData.datas.get(i);
            if ((data != null) && (data.gfs != null) && (data.gfs.info != null) && (data.gfs.info.size() > 9))
            {
                this.datas.add(spaceData.datas.get(i));
                if ((spaceData.latlngs != null) && (i < spaceData.latlngs.size()))
                {
                    this.latlngs.add(spaceData.latlngs.get(i));
                }
                this.times.add(time);
                // Every kept entry gets the same label, made from characters 13-15 of
                // spaceData.time; a time shorter than 16 characters throws from this setter.
                this.labels.add("+" + spaceData.time.substring(13, 16));
                this.count = (1 + this.count);
            }
        }
        return this;
    }

    public final ImageSwitcher setTimeData(ProfileForTimeData timeData)
    {
        this.count = 0;
        this.datas = new ArrayList();
        this.times = new ArrayList();
        this.labels = new ArrayList();
        for (int i = 0; i < timeData.datas.size(); i++)
        {
            GFSData data = (GFSData)timeData.datas.get(i);
            if ((data != null) && (data.gfs != null) && (data.gfs.info != null) && (data.gfs.info.size() > 9))
            {
                this.datas.add(timeData.datas.get(i));
                // times is read at the same index as datas, so it must be at least as long as
                // datas.
                this.times.add(timeData.times.get(i));
                this.labels.add("");
                this.count = (1 + this.count);
            }
        }
        return this;
    }
}
