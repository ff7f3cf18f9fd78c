/*
 * Draws a grid chart: shaded cells, a bottom axis line, value labels along the left edge and
 * category labels along the bottom, with xLabels giving the columns and yValues the rows.
 * onSizeChanged fixes the drawing area on the first size change only, and onDraw paints only when
 * both label lists are non-null. Column width and row height come from integer division, so any
 * leftover pixels stay at the right and top.
 */
package com.example.testandroid.androidapp.isolineOrAreaView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

public class ProfileView extends View {
    private Context context;
    private Resources resources;
    private DisplayMetrics displayMetrics;
    private Paint paint;
    private int graphHeight = 0;
    /**
     * True until the first onSizeChanged; after that, later size changes do not recompute the
     * layout.
     */
    private boolean pendingLayout = true;
    /**
     * The paddings are raw pixels, not dp.
     */
    private int topPadding = 40;
    private int bottomPadding = 80;
    private ArrayList<String> xLabels = null;
    private ArrayList<Double> yValues = null;
    private int viewHeight;
    private int viewWidth;
    private int leftOffset;
    /**
     * Row height is always graphHeight / rowCount, whatever the number of yValues.
     */
    private int rowCount = 4;
    private int columnCount = 10;
    /**
     * Receives the left-axis x position on every onDraw.
     */
    private ArrayList<Integer> columnPositions = new ArrayList<>();

    public ProfileView(Context context) {
        this(context, null);
    }

    public ProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        resources = this.context.getResources();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        displayMetrics = new DisplayMetrics();
        ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * Rounds to the nearest pixel: 12 dp at density 3 gives 36.5, which truncates to 36.
     */
    private int dpToPx(float dp) {
        return (int) (displayMetrics.density * dp + 0.5f);
    }

    /**
     * Builds a new paint on each call: 12 dp text, horizontally centred on x, with its baseline at
     * y.
     */
    private void drawLabel(String label, int x, int y, Canvas canvas, int color) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(dpToPx(12));
        textPaint.setColor(color);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label, x, (float)(y - dpToPx(0)), textPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.xLabels != null && this.yValues != null) {
            int i;
            paint.setStrokeWidth(dpToPx(1));
            paint.setAntiAlias(true);
            // 渲染格子
            for (i = 0; i < this.xLabels.size() - 1; i++) {
                for (int j = 0; j < this.yValues.size() - 1; j++) {
                    int left = this.leftOffset + ((this.viewWidth - this.leftOffset) / this
                            .xLabels.size()) * i;
                    int top = (this.topPadding + (this.graphHeight - (this.graphHeight /
                            this.rowCount) * (j + 1)));
                    int right = this.leftOffset + ((this.viewWidth - this.leftOffset) / this
                            .xLabels.size()) * (i + 1);
                    int bottom = this.topPadding + (this.graphHeight - (this.graphHeight /
                            this.rowCount) * j);
                    // The red channel rises by 20 per row up from the bottom: 79, 99, 119 and so
                    // on.
                    paint.setColor(Color.argb(200, 79 + (j * 20), 129, 189));
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    canvas.drawRect((float) left, (float) top, (float) right, (float)
                            bottom, this.paint);
                }
            }
            paint.setColor(Color.rgb(255, 255, 255));
            // 渲染左侧的Y
            for (i = 0; i < this.yValues.size(); i++) {
                if (i == 0) {
                    canvas.drawLine(this.leftOffset, (float) ((this.topPadding + this
                            .graphHeight - (this.graphHeight / this.rowCount) * i)), (float)
                            ((this.leftOffset + ((this.viewWidth - this.leftOffset) / this
                                    .xLabels.size()) * (this.xLabels.size() - 1))), (float) ((this
                            .topPadding + this.graphHeight - (this.graphHeight / this
                            .rowCount) * i)), this.paint);
                }
                float mydflotar = (float)
                        (this.topPadding + this.graphHeight - (this.graphHeight / this
                                .rowCount) * i);
                String mytitle = String.valueOf(yValues.get(i));
                drawLabel(mytitle, this.leftOffset , (int)(mydflotar), canvas, Color.rgb
                        (255, 255, 255));
            }

            // 渲染X
            paint.setColor(Color.argb(255, 255, 255, 255));
            // Only i=0 draws the vertical axis line, because the i multiplier reduces its x to
            // leftOffset. Each label is centred at the start of its column, 26 dp below the graph
            // area.
            for (i = 0; i < this.xLabels.size(); i++) {
                if (i == 0) {
                    columnPositions.add(this.leftOffset + ((this.viewWidth - this.leftOffset
                    ) / this.yValues.size()) * i);
                    canvas.drawLine(this.leftOffset + ((this.viewWidth - this.leftOffset) /
                            this.yValues.size()) * i, (float)
                            (this.topPadding), (float) (this.leftOffset + ((this.viewWidth
                            - this.leftOffset) / this.yValues.size()) * i), (float) (this
                            .graphHeight + this.topPadding), this.paint);
                }
                float fixFirstX = ((this.viewWidth - this.leftOffset) / this
                        .xLabels.size()) * i;
                String myhezi=String.valueOf(xLabels.get(i));
                drawLabel(myhezi, (int) (this.leftOffset + fixFirstX),
                        this.graphHeight + dpToPx(26), canvas, Color.rgb(255, 255, 255));
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The height and width are read from the view only on the first call; graphHeight is
        // derived only while it is still 0, as the height minus both paddings.
        if (this.pendingLayout) {
            this.viewHeight = getHeight();
            this.viewWidth = getWidth();
            if (this.graphHeight == 0) {
                this.graphHeight = (this.viewHeight - this.bottomPadding) - this
                        .topPadding;
            }
            leftOffset = dpToPx(30);
            this.pendingLayout = false;
        }
    }
}
