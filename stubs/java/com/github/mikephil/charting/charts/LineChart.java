// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served: LineChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Draws the data sets of its LineData as lines against an x axis and a left and a right y axis,
 * with legend, description and, after a touch, the highlighted entry and the marker.
 */
public class LineChart extends View {
    /**
     * Fixed at 0.2 for every data set; MPAndroidChart reads each set's own cubic intensity, which
     * only defaults to 0.2.
     */
    private static final float CUBIC_INTENSITY = 0.2f;
    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private IMarker mMarker;
    private Highlight mHighlight;
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true, mDragEnabled = true, mScaleEnabled = true, mDrawGridBackground, mDrawBorders;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private final float mDp;

    public LineChart(Context context) { this(context, null); }

    public LineChart(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDp = getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) { mData = data; mHighlight = null; invalidate(); }
    public void setNoDataText(String text) { mNoDataText = text; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    /**
     * Drag and pinch never pan or zoom this chart, as these two flags are stored only;
     * MPAndroidChart pans and scales the view when they are on.
     */
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }
    public void setMarker(IMarker marker) { mMarker = marker; }
    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }

    private float px(float x) {
        return mContent.left + (x - mXAxis.mAxisMinimum) / (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) * mContent.width();
    }

    private float py(YAxis axis, float y) {
        return mContent.bottom - (y - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum) * mContent.height();
    }

    private YAxis axisOf(ILineDataSet set) {
        return set.getAxisDependency() == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    private Paint text(ComponentBase c, Paint.Align align) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(c.getTextColor());
        mPaint.setTextSize(c.getTextSize() * mDp);
        mPaint.setTextAlign(align);
        return mPaint;
    }

    private Paint line(int color, float widthDp) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(widthDp * mDp);
        return mPaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(12 * mDp);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        // Ranges, label positions and the room the labels need around the content rectangle.
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        float[] xs = mXAxis.computeEntries();
        YAxis[] yAxes = {mAxisLeft, mAxisRight};
        float[][] ys = new float[2][];
        float[] side = new float[2];
        for (int i = 0; i < 2; i++) {
            YAxis a = yAxes[i];
            a.calculate(mData.getYMin(a.getAxisDependency()), mData.getYMax(a.getAxisDependency()));
            ys[i] = a.computeEntries();
            if (!a.isEnabled()) continue;
            text(a, Paint.Align.LEFT);
            for (float v : ys[i]) side[i] = Math.max(side[i], mPaint.measureText(a.getFormattedLabel(v)));
            side[i] += 10 * mDp;
        }
        float pad = 10 * mDp, top = pad, bottom = pad, xh = text(mXAxis, Paint.Align.CENTER).getTextSize() + 5 * mDp;
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        boolean xTop = pos != XAxis.XAxisPosition.BOTTOM && pos != XAxis.XAxisPosition.BOTTOM_INSIDE;
        boolean xBottom = pos != XAxis.XAxisPosition.TOP && pos != XAxis.XAxisPosition.TOP_INSIDE;
        if (mXAxis.isEnabled()) {
            if (xTop) top += xh;
            if (xBottom) bottom += xh;
        }
        if (mLegend.isEnabled()) bottom += text(mLegend, Paint.Align.LEFT).getTextSize() + 5 * mDp;
        mContent.set(side[0] + pad, top, getWidth() - side[1] - pad, getHeight() - bottom);
        if (mContent.width() <= 0 || mContent.height() <= 0) return;

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        if (mDrawBorders) canvas.drawRect(mContent, line(Color.BLACK, 1f));
        int saved = canvas.save();
        canvas.clipRect(mContent);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            // Grid lines are always 1 dp wide here; MPAndroidChart draws them with each axis's
            // grid line width.
            line(mXAxis.getGridColor(), 1f);
            for (float v : xs) canvas.drawLine(px(v), mContent.top, px(v), mContent.bottom, mPaint);
        }
        for (int i = 0; i < 2; i++) {
            YAxis a = yAxes[i];
            if (!a.isEnabled()) continue;
            if (a.isDrawGridLinesEnabled()) {
                line(a.getGridColor(), 1f);
                for (float v : ys[i]) canvas.drawLine(mContent.left, py(a, v), mContent.right, py(a, v), mPaint);
            }
            // The zero line is always gray and 1 dp wide here; MPAndroidChart takes its color and
            // width from the axis's zero line settings.
            if (a.isDrawZeroLineEnabled())
                canvas.drawLine(mContent.left, py(a, 0f), mContent.right, py(a, 0f), line(Color.GRAY, 1f));
        }
        for (ILineDataSet set : mData.getDataSets()) drawLine(canvas, set);
        canvas.restoreToCount(saved);
        for (ILineDataSet set : mData.getDataSets()) drawPoints(canvas, set);

        if (mXAxis.isEnabled()) {
            text(mXAxis, Paint.Align.CENTER);
            for (float v : xs) {
                String label = mXAxis.getFormattedLabel(v);
                if (xBottom) canvas.drawText(label, px(v), mContent.bottom + xh - 2 * mDp, mPaint);
                if (xTop) canvas.drawText(label, px(v), mContent.top - 5 * mDp, mPaint);
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                line(mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth());
                if (xBottom) canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
                if (xTop) canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mPaint);
            }
        }
        for (int i = 0; i < 2; i++) {
            YAxis a = yAxes[i];
            if (!a.isEnabled()) continue;
            float x = i == 0 ? mContent.left : mContent.right;
            text(a, i == 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (float v : ys[i])
                canvas.drawText(a.getFormattedLabel(v), i == 0 ? x - 5 * mDp : x + 5 * mDp, py(a, v) + mPaint.getTextSize() / 3, mPaint);
            if (a.isDrawAxisLineEnabled())
                canvas.drawLine(x, mContent.top, x, mContent.bottom, line(a.getAxisLineColor(), a.getAxisLineWidth()));
        }
        if (mDescription.isEnabled() && !TextUtils.isEmpty(mDescription.getText()))
            canvas.drawText(mDescription.getText(), mContent.right - 5 * mDp, mContent.bottom - 5 * mDp, text(mDescription, Paint.Align.RIGHT));
        if (mLegend.isEnabled()) {
            text(mLegend, Paint.Align.LEFT);
            float x = mContent.left, y = getHeight() - pad, size = mPaint.getTextSize();
            for (ILineDataSet set : mData.getDataSets()) {
                String label = set.getLabel() == null ? "" : set.getLabel();
                mPaint.setColor(set.getColor());
                canvas.drawRect(x, y - size, x + size, y, mPaint);
                mPaint.setColor(mLegend.getTextColor());
                canvas.drawText(label, x + size * 1.5f, y, mPaint);
                x += size * 3 + mPaint.measureText(label);
            }
        }
        drawHighlight(canvas);
    }

    private void drawLine(Canvas canvas, ILineDataSet set) {
        int n = set.getEntryCount();
        if (n == 0) return;
        YAxis axis = axisOf(set);
        Path path = new Path();
        float firstX = px(set.getEntryForIndex(0).getX()), prevX = firstX, prevY = py(axis, set.getEntryForIndex(0).getY());
        path.moveTo(prevX, prevY);
        for (int i = 1; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX()), y = py(axis, e.getY());
            switch (set.getMode()) {
                case STEPPED:
                    path.lineTo(x, prevY);
                    path.lineTo(x, y);
                    break;
                case CUBIC_BEZIER:
                    // Control points follow the slopes from the entry before the previous one and to the next one.
                    Entry before = set.getEntryForIndex(Math.max(i - 2, 0)), next = set.getEntryForIndex(Math.min(i + 1, n - 1));
                    path.cubicTo(prevX + (x - px(before.getX())) * CUBIC_INTENSITY, prevY + (y - py(axis, before.getY())) * CUBIC_INTENSITY,
                            x - (px(next.getX()) - prevX) * CUBIC_INTENSITY, y - (py(axis, next.getY()) - prevY) * CUBIC_INTENSITY, x, y);
                    break;
                case HORIZONTAL_BEZIER:
                    path.cubicTo((prevX + x) / 2, prevY, (prevX + x) / 2, y, x, y);
                    break;
                default:
                    path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilledEnabled()) {
            // Filled down to the axis minimum, up to the maximum for negative data, else to zero.
            float fillY = py(axis, set.getYMin() >= 0 ? axis.mAxisMinimum : set.getYMax() < 0 ? axis.mAxisMaximum : 0f);
            Path fill = new Path(path);
            fill.lineTo(prevX, fillY);
            fill.lineTo(firstX, fillY);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saved = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(saved);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                // The fill color is fixed to MPAndroidChart's default light blue; a fill color set
                // on the data set is ignored, where MPAndroidChart uses the set's fill color.
                mPaint.setColor(Color.rgb(140, 234, 255));
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mPaint);
            }
        }
        canvas.drawPath(path, line(set.getColor(), set.getLineWidth()));
    }

    private void drawPoints(Canvas canvas, ILineDataSet set) {
        YAxis axis = axisOf(set);
        // The radius is always 4 dp with a white hole of half that, and circles and value labels
        // are drawn for every set; MPAndroidChart takes the set's circle and hole settings and
        // skips circles or values the set turns off.
        float radius = 4f * mDp;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX()), y = py(axis, e.getY());
            if (x < mContent.left - 1 || x > mContent.right + 1 || y < mContent.top - 1 || y > mContent.bottom + 1) continue;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, radius, mPaint);
            if (set.isDrawCircleHoleEnabled()) {
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, radius / 2, mPaint);
            }
            mPaint.setColor(set.getValueTextColor());
            mPaint.setTextSize(set.getValueTextSize() * mDp);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // Values always show one decimal through Utils.formatNumber; MPAndroidChart formats
            // them with the data set's value formatter.
            canvas.drawText(Utils.formatNumber(e.getY(), 1, false), x, y - radius - 3 * mDp, mPaint);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null || mHighlight.getDataSetIndex() >= mData.getDataSets().size()) return;
        ILineDataSet set = mData.getDataSets().get(mHighlight.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() != mHighlight.getX() || e.getY() != mHighlight.getY()) continue;
            float x = px(e.getX()), y = py(axisOf(set), e.getY());
            line(set.getHighLightColor(), 1f);
            // The vertical line is always drawn and 1 dp wide here; MPAndroidChart draws it only
            // when the set's vertical highlight indicator is on, with the set's highlight line
            // width.
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            if (set.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            if (mMarker != null) {
                mMarker.refreshContent(e, mHighlight);
                mMarker.draw(canvas, x, y);
            }
            return;
        }
    }

    /** A touch highlights the entry drawn nearest to it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mContent.isEmpty()) return super.onTouchEvent(event);
        float best = Float.MAX_VALUE;
        List<ILineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            ILineDataSet set = sets.get(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float d = Math.abs(px(e.getX()) - event.getX()) + Math.abs(py(axisOf(set), e.getY()) - event.getY());
                if (d < best) {
                    best = d;
                    mHighlight = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        invalidate();
        return true;
    }
}
