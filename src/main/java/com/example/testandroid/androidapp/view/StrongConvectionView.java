/*
 * Draws a wide chart with one column per label: a top row of colored bars with numbers, then line
 * rows for vs, cth and cbh, with axes, grid lines, row titles and two label lines along the
 * bottom. setData stores the label and DangerData lists and requests layout; onMeasure widens the
 * view to fit the columns, onSizeChanged splits the height into four stacked bands, and onDraw
 * rebuilds the value and point lists from dangerList on every pass before drawing. Missing values
 * are carried as -9999 so list index equals column index throughout. Touches are consumed, and a
 * release posts an EventCloseRouteScrollView on the default EventBus.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.DangerData;
import com.example.testandroid.androidapp.data.EventCloseRouteScrollView;
import com.example.testandroid.androidapp.data.PointDangerData;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.NumberFormats;
import com.example.testandroid.androidapp.utils.WeatherColors;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class StrongConvectionView extends View {
    private int padding;
    /**
     * Stroke width in px for linePaint; pointRadius is the px radius of each data dot.
     */
    private int lineWidth = 3;
    private int pointRadius = 6;
    /**
     * Each line row uses one color for its line, dots and value text.
     */
    private int cthColor = 0xff31a4fd;
    private int vsColor = 0xff999999;
    private int cbhColor = 0xffabdefa;

    Paint paint, linePaint;
    /**
     * leftX (left axis and first column edge) is set in initDimensions; topY and bottomY, at 2%
     * and 92% of the height, in onSizeChanged.
     */
    float leftX, topY, bottomY;

    List<String> firstLabels;
    List<String> secondLabels;
    private int barHalfHeight;
    private int textSize;

    /**
     * Entry i feeds column i, the same column as firstLabels.get(i).
     */
    List<DangerData> dangerList;

    /**
     * Per-column values rebuilt by each onDraw, with -9999.0 where an entry or value is missing or
     * NaN.
     */
    List<Double> vsValues = null;
    List<Double> tsValues = null;
    List<Double> cthValues = null;
    List<Double> cbhValues = null;
    /**
     * Maxima start at the sentinel and minima far above any value, so the first real value
     * replaces them. setData resets them, and onDraw only widens them for the data it holds.
     */
    private double maxVs = -9999, minVs = 9999999, maxCth = -9999, minCth = 9999999, maxCbh = -9999, minCbh = 9999999;

    /**
     * Filled by onSizeChanged: rowHeight is the plot height of a line row, and each base y is
     * where that row draws its minimum value.
     */
    private int rowHeight;
    private int vsBaseY;
    private int cthBaseY;
    private int cbhBaseY;
    private int columnWidth;
    /**
     * labelHeight is the spacing left between one row's plot and the band above it.
     */
    private int labelHeight;
    private int textGap;
    private int unitOffset;
    private int smallGap;

    /**
     * Width the chart needs, set in onMeasure; onDraw ends the bottom axis 5% of the screen width
     * short of it.
     */
    private int totalWidth;
    private int iconSize;
    Context context;

    /**
     * Screen positions per column for the three line rows; a null entry marks a missing value and
     * keeps the list aligned with its value list.
     */
    private List<Point> vsPoints, cthPoints, cbhPoints;
    int viewHeight;
    private int tsBaseY;
    int screenWidth;

    public StrongConvectionView(Context context) {
        super(context);
        initDimensions(context);
    }

    public StrongConvectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimensions(context);
    }

    public StrongConvectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimensions(context);
    }

    /**
     * init dimension-related params
     *
     * @param context
     */
    private void initDimensions(Context context) {

        // Lengths below come from DisplayUtils.dpToPx; leftX is the width of the title area left
        // of the axis.
        textSize = DisplayUtils.dpToPx(context, 12);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The style ends as STROKE; onDraw switches it to FILL before drawing text and dots.
        paint.setStyle(Paint.Style.STROKE);

        this.context = context;

        // Screen width, not view width, sets the right margin in onMeasure and onDraw.
        screenWidth = DisplayUtils.getDisplayMetrics(context).widthPixels;
        columnWidth = DisplayUtils.dpToPx(context, (float) 36);
        iconSize = DisplayUtils.dpToPx(context, (float) 26);

        leftX = DisplayUtils.dpToPx(context, (float) 60);
        smallGap = DisplayUtils.dpToPx(context, (float) 2);
        textGap = DisplayUtils.dpToPx(context, (float) 9);
        unitOffset = DisplayUtils.dpToPx(context, (float) 20);
        barHalfHeight = DisplayUtils.dpToPx(context, 12);
        labelHeight = DisplayUtils.dpToPx(context, 40);
        padding = DisplayUtils.dpToPx(context, 2);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(0xffffffff);
        linePaint.setStyle(Paint.Style.STROKE);
    }


    /**
     * The lists are stored as passed, and the view is measured again for their width.
     */
    public final void setData(List<String> fls, List<String> sls, List<DangerData> dl) {
        firstLabels = fls;
        secondLabels = sls;
        dangerList = dl;
        maxVs = -9999; minVs = 9999999; maxCth = -9999; minCth = 9999999; maxCbh = -9999; minCbh = 9999999;

        // requestLayout makes onMeasure recompute totalWidth from the new label count; invalidate
        // redraws with the new data.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(0xffffffff);
        canvas.drawLine(leftX, bottomY, totalWidth - screenWidth * 0.05f, bottomY, paint);
        // secondLabels needs at least as many entries as firstLabels, since both are read with the
        // same index.
        if (secondLabels != null && firstLabels != null) {
            int size = firstLabels.size();
            for (int i = 0; i < size; i++) {
                paint.setColor(0xffffffff);
                paint.setStyle(Paint.Style.FILL);
                // Label text uses size textGap; textSize is set back before the rows are drawn.
                paint.setTextSize(textGap);
                // columnWidth * (2i + 1) / 2 is the center of column i in integer math: with
                // columnWidth 99 and i = 1 it is leftX + 148, the same x the data points use.
                canvas.drawText(firstLabels.get(i), leftX + columnWidth * (i * 2 + 1) / 2, viewHeight * 0.95f, paint);
                canvas.drawText(secondLabels.get(i), leftX + columnWidth * (i * 2 + 1) / 2, viewHeight * 0.98f, paint);
                paint.setStrokeWidth(1);
                paint.setColor(Color.argb(200, 100, 100, 100));
                canvas.drawLine(leftX + columnWidth * (i * 2 + 1) / 2, bottomY, leftX + columnWidth * (i * 2 + 1) / 2, topY, paint);
            }
        }


        // Rebuilding the lists here means the data is read from dangerList again on every draw.
        vsValues = new ArrayList<>();
        tsValues = new ArrayList<>();
        cthValues = new ArrayList<>();
        cbhValues = new ArrayList<>();

        vsPoints = new ArrayList<>();
        cthPoints = new ArrayList<>();
        cbhPoints = new ArrayList<>();

        // An exception ends extraction; the lists keep the entries added so far and drawing
        // continues with them.
        try {
            if (dangerList != null) {
                int size = dangerList.size();
                PointDangerData data=null;
                for (int i = 0; i < size; i++) {
                    DangerData.Danger dangerData = dangerList.get(i) != null ? dangerList.get(i).danger : null;
                    // An entry without danger or info (or none at all) counts as a missing one, so
                    // every later value keeps the column of its label.
                    if(dangerData==null || dangerData.info==null) {
                        data = null;
                    } else {
                     data=dangerData.info.get(9999);
                    }
                    if(data ==null) {
                        vsValues.add(-9999.0);
                        tsValues.add(-9999.0);
                        cthValues.add(-9999.0);
                        cbhValues.add(-9999.0);
                    }else{
                        // NaN becomes the -9999.0 marker; vs, cth and cbh are rounded to whole
                        // numbers, while ts keeps its fraction for the bar text.
                        vsValues.add((!Double.isNaN(data.vs) ? Math.round(data.vs) : -9999.0));
                        tsValues.add(!Double.isNaN(data.ts) ? data.ts : -9999.0);
                        cthValues.add(!Double.isNaN(data.cth) ? Math.round(data.cth) : -9999.0);
                        cbhValues.add(!Double.isNaN(data.cbh) ? Math.round(data.cbh) : -9999.0);
                        // A -9999 marker can't raise a maximum above its start, and minima swap it
                        // for 9999999, so a missing value is never the minimum.
                        maxVs = Math.max(maxVs, vsValues.get(i));
                        maxCth = Math.max(maxCth, cthValues.get(i));
                        maxCbh = Math.max(maxCbh, cbhValues.get(i));

                        minVs = Math.min(minVs, vsValues.get(i) == -9999 ? 9999999 : vsValues.get(i));
                        minCth = Math.min(minCth, cthValues.get(i) == -9999 ? 9999999 : cthValues.get(i));
                        minCbh = Math.min(minCbh, cbhValues.get(i) == -9999 ? 9999999 : cbhValues.get(i));
                    }
                }
            }
        } catch (Exception e) {}

        Point p;
        // The row gets points only when some real vs value was found; otherwise vsPoints stays
        // empty and nothing is drawn for it.
        if (maxVs != -9999 && minVs != 9999999) {


            for (int i = 0; i < vsValues.size(); i++) {
                Double val = vsValues.get(i);
                if (val != -9999) {
                    p = new Point();
                    p.x = (int) (leftX + columnWidth * i + columnWidth / 2);
                    // Equal extremes would divide by zero, so every point sits on the baseline.
                    if (maxVs == minVs) {
                        p.y = vsBaseY;
                    } else {
                        // The minimum maps to vsBaseY and the maximum to rowHeight above it: min
                        // 2, max 10, rowHeight 120 and value 6 give vsBaseY - 60.
                        p.y = (int) (vsBaseY - (val - minVs) * rowHeight / (maxVs - minVs));
                    }
                } else {
                    p = null;
                }
                vsPoints.add(p);
            }
        }

        // A minimum still at 9999999 means no real cbh value, so no points are made.
        if (maxCbh != -9999999 && minCbh != 9999999) {
            for (int i = 0; i < cbhValues.size(); i++) {
                Double val = cbhValues.get(i);
                if (val != -9999) {
                    p = new Point();
                    p.x = (int) (leftX + columnWidth * i + columnWidth / 2);
                    if (maxCbh == minCbh) {
                        p.y = cbhBaseY;
                    } else {
                        p.y = (int) (cbhBaseY - (val - minCbh) * rowHeight / (maxCbh - minCbh));
                    }
                } else {
                    p = null;
                }
                cbhPoints.add(p);
            }
        }


        // Same scaling as the vs row, against cthBaseY and the cth extremes.
        if (maxCth != -9999999 && minCth != 9999999) {
            for (int i = 0; i < cthValues.size(); i++) {
                Double val = cthValues.get(i);
                if (val != -9999) {
                    p = new Point();
                    p.x = (int) (leftX + columnWidth * i + columnWidth / 2);
                    if (maxCth == minCth) {
                        p.y = cthBaseY;
                    } else {
                        p.y = (int) (cthBaseY - (val - minCth) * rowHeight / (maxCth - minCth));
                    }
                } else {
                    p = null;
                }
                cthPoints.add(p);
            }
        }


        // For each line row the path starts at its first non-null point and joins each later one,
        // so a missing column is bridged rather than breaking the line; dots and value text go 15
        // px above each point.
        Point start;
        Double end;
        boolean firstPoint;
        paint.setColor(vsColor);

        paint.setTextSize(textSize);
        linePaint.setColor(vsColor);
        // FILL makes the dots solid; the paths use linePaint's stroke.
        paint.setStyle(Paint.Style.FILL);
        firstPoint = true;
        Path vsPath = new Path();

        for (int i = 0; i < vsPoints.size(); i++) {//vs
            end = vsValues.get(i);
            start = vsPoints.get(i);
            if (start != null) {
                if (firstPoint) {
                    vsPath.moveTo(start.x, start.y);
                    firstPoint = false;
                } else {
                    vsPath.lineTo(start.x, start.y);
                }
                canvas.drawCircle(start.x, start.y, pointRadius, paint);
                if (end != -9999) {
                    // vs values under 1 go through NumberFormats.formatOneDecimal; others print as
                    // whole numbers.
                    if (end < 1) {
                        canvas.drawText(NumberFormats.formatOneDecimal(end), start.x, start.y - 15, paint);
                    } else {
                        canvas.drawText("" + Math.round(end), start.x, start.y - 15, paint);
                    }
                }
            }
        }

        canvas.drawPath(vsPath, linePaint);

        paint.setColor(cbhColor);
        linePaint.setColor(cbhColor);
        firstPoint = true;
        Path cbhPath = new Path();
        for (int i = 0; i < cbhPoints.size(); i++) {//cbh
            end = cbhValues.get(i);
            start = cbhPoints.get(i);
            if (start != null) {
                if (firstPoint) {
                    cbhPath.moveTo(start.x, start.y);
                    firstPoint = false;
                } else {
                    cbhPath.lineTo(start.x, start.y);
                }
                canvas.drawCircle(start.x, start.y, pointRadius, paint);
                if (end != -9999) {
                    canvas.drawText("" + Math.round(end), start.x, start.y - 15, paint);
                }
            }
        }
        canvas.drawPath(cbhPath, linePaint);

        paint.setColor(cthColor);
        linePaint.setColor(cthColor);
        firstPoint = true;
        Path cthPath = new Path();
        for (int i = 0; i < cthPoints.size(); i++) {//cth
            end = cthValues.get(i);
            start = cthPoints.get(i);
            if (start != null) {
                if (firstPoint) {
                    cthPath.moveTo(start.x, start.y);
                    firstPoint = false;
                } else {
                    cthPath.lineTo(start.x, start.y);
                }
                canvas.drawCircle(start.x, start.y, pointRadius, paint);
                if (end != -9999) {
                    canvas.drawText("" + Math.round(end), start.x, start.y - 15, paint);
                }
            }
        }
        canvas.drawPath(cthPath, linePaint);

        // Each ts value gets a bar across its column, centered on tsBaseY - rowHeight / 2 and 2 *
        // barHalfHeight tall, colored by WeatherColors.getRateColor unless that returns -1, which
        // leaves only the number.
        for (int i = 0; i < tsValues.size(); i++) {//ts
            {
                Double val = tsValues.get(i);
                if (val != -9999) {
                    if (WeatherColors.getRateColor(val) != -1) {
                        paint.setColor(WeatherColors.getRateColor(val));
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawRect(leftX + columnWidth * i, tsBaseY - rowHeight / 2 - barHalfHeight, leftX + columnWidth * (i + 1), tsBaseY - rowHeight / 2 + barHalfHeight, paint);
                    }
                    paint.setColor(0xffffffff);
                    // The number shown is the value times 100, rounded: 0.37 shows as 37.
                    String r = "" + Math.round(val * 100);
                    Rect rect = new Rect();
                    paint.getTextBounds(r, 0, r.length(), rect);
                    // Adding half the text height to the bar's center line centers the digits on
                    // the bar.
                    canvas.drawText(r, leftX + columnWidth * i + columnWidth / 2, tsBaseY - rowHeight / 2 + rect.height() / 2, paint);
                }
            }
        }
        paint.setColor(0xffffffff);
        // Left axis, then each row's title at the middle of its band left of the axis, with a unit
        // string unitOffset below it.
        canvas.drawLine(leftX, bottomY, leftX, topY, paint);
        canvas.drawText(context.getString(R.string.rb_ts), leftX / 2, tsBaseY - rowHeight / 2, paint);
        canvas.drawText(context.getString(R.string.rb_ts_unit), leftX / 2, tsBaseY - rowHeight / 2 + unitOffset, paint);

        canvas.drawText(context.getString(R.string.rb_vs), leftX / 2, vsBaseY - rowHeight / 2, paint);
        canvas.drawText(context.getString(R.string.rb_vs_unit), leftX / 2, vsBaseY - rowHeight / 2 + unitOffset, paint);
        canvas.drawText(context.getString(R.string.rb_cth), leftX / 2, cthBaseY - rowHeight / 2, paint);
        canvas.drawText(context.getString(R.string.rb_cth_unit), leftX / 2, cthBaseY - rowHeight / 2 + unitOffset, paint);
        canvas.drawText(context.getString(R.string.rb_cbh), leftX / 2, cbhBaseY - rowHeight / 2, paint);
        canvas.drawText(context.getString(R.string.rb_cth_unit), leftX / 2, cbhBaseY - rowHeight / 2 + unitOffset, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int noSize_w = View.MeasureSpec.getMode(widthMeasureSpec);
        if(firstLabels!=null&&firstLabels.size()>0) {
            // Title area, one column per label and 10% of the screen width: leftX 165, columnWidth
            // 99, 12 labels and a 1080 px screen give 165 + 1188 + 108 = 1461.
            totalWidth = (int) (leftX + columnWidth * firstLabels.size() + screenWidth * 0.1f);
        }
        int w=DisplayUtils.getDisplayMetrics(context).widthPixels;
        // The view is never narrower than the screen; without labels totalWidth keeps its last
        // value, 0 at first, so the screen width is used.
        if(totalWidth>w){
            // The width keeps the incoming measure mode, and the height spec is passed through
            // unchanged.
            setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(totalWidth,noSize_w), heightMeasureSpec);
        }else{
            setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(w,noSize_w), heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        // The plot spans 2% to 92% of the height; below it sit the two label lines at 95% and 98%.
        bottomY = h * 0.92f;
        topY = h * 0.02f;
        // bottomY is cut into four equal bands, each rowHeight of plot plus labelHeight of
        // spacing: at h = 1000 and labelHeight 110, each band is 230 and rowHeight 120.
        rowHeight = (int) (bottomY / 4) - labelHeight;

        // Bands stack up from bottomY, cbh lowest, then cth, vs and ts, each base one band higher
        // and lifted by padding; with the numbers above the bases are 920, 690, 460 and 230, minus
        // padding.
        cbhBaseY = (int) (bottomY - padding);
        cthBaseY = (int) (bottomY - rowHeight - labelHeight - padding);
        vsBaseY = (int) (bottomY - (rowHeight + labelHeight) * 2 - padding);
        tsBaseY = (int) (bottomY - (rowHeight + labelHeight) * 3 - padding);
    }
  @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every event, and each release posts EventCloseRouteScrollView
        // whether or not the finger moved.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moveX = 0;
                moveY = 0;
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                lastX = event.getX();
                lastY = event.getY();

                // Each move adds its distance from the down point, not from the previous move, so
                // the totals grow faster than the path; dragged turns true once either passes 20
                // px.
                moveX += Math.abs(lastX - downX);
                moveY += Math.abs(lastY - downY);

                if (!dragged && (moveX > 20 | moveY > 20)) {
                    dragged = true;
                }
                break;
            case MotionEvent.ACTION_UP: {
                upX = event.getX();
                upY = event.getY();
                EventBus.getDefault().post(new EventCloseRouteScrollView());
            }
            break;
        }
        return true;
    }

    /**
     * Written by onTouchEvent; downX, downY, moveX, moveY and dragged are reset on each
     * ACTION_DOWN.
     */
    float downX;
    float downY;
    float upX;
    float upY;
    float lastX;
    float lastY;
    float moveX;
    float moveY;
    boolean dragged = false;
}
