/*
 * Renders a depth profile as a grid in which each column is one location. The top two text rows of
 * a column show formatted latitude and longitude, and each row below is a depth level filled with
 * a colour from the current mode's value, with the value printed and, in mode 2, a direction
 * arrow. setProfile supplies the data and requests layout; onMeasure then sizes the width from the
 * number of locations, and onSizeChanged derives rowHeight from the height before onDraw uses it.
 * setMode only changes which entry of each depth's value list is shown.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.model.HycomeProfile;
import com.example.testandroid.androidapp.utils.ColorScale;
import com.example.testandroid.androidapp.utils.CoordinateFormat;
import com.example.testandroid.androidapp.utils.DisplayUtils;
import com.example.testandroid.androidapp.utils.NumberFormats;
import com.example.testandroid.androidapp.utils.WindUtils2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 海洋产品剖面信息界面
 */

public class OceanProfileSpaceView extends View {

    Context context;
    private boolean useShortScale = true;
    /**
     * Depth keys looked up in each location's map; index 0 is header text, used only to measure
     * text height. onDraw swaps this array for shortDepthLabels while useShortScale is true.
     */
    String[] depthLabels = {"水深(m)", "0", "2", "4", "6", "8", "10", "15", "20", "30", "40", "50", "70", "100"};
    String[] shortDepthLabels = {"水深(m)", "1", "10", "20", "30", "50"};
    /**
     * Height of one grid row, set in onSizeChanged and 0 before the first size change.
     */
    private int rowHeight;

    /**
     * Stays 0 until a profile with locations is measured, and otherwise keeps its last value.
     */
    private int measuredWidth;

    private Paint paint;
    private HycomeProfile profile;
    int displayMode;

    int viewHeight;
    int screenWidth;
    int columnWidth;

    Matrix matrix;
    Bitmap windBitmap;

    public OceanProfileSpaceView(Context context) {
        this(context, null);
    }

    public OceanProfileSpaceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OceanProfileSpaceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DisplayUtils.dpToPx(this.context, 12));

        screenWidth = DisplayUtils.getDisplayMetrics(this.context).widthPixels;
        // Fixed 60 dp per location column; coordinate text, cells and values are centred within
        // it.
        columnWidth = DisplayUtils.dpToPx(this.context, 60);

        matrix = new Matrix();
        // Decoded and scaled to 15% once, then reused for every arrow.
        windBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fengxaing);
        matrix.reset();
        matrix.postScale(0.15f, 0.15f);
        windBitmap = Bitmap.createBitmap(windBitmap, 0, 0, windBitmap.getWidth(), windBitmap.getHeight(), matrix, true);
    }

    /**
     * 获取文字的边界
     */
    private Rect textBounds(String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }


    /**
     * 设置显示模式（0、1 为标量，2 为 u/v 矢量并绘制方向箭头）
     * @param mode
     */
    public final void setMode(int mode) {
        this.displayMode = mode;
        invalidate();
    }

    public final void setProfile(HycomeProfile profile) {
        this.profile = profile;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The header label's text height sets the coordinate rows, which sit at 1.5 and 2.5 text
        // heights from the top using integer division.
        Rect bounds = useShortScale ? textBounds(shortDepthLabels[0]) : textBounds(depthLabels[0]);
        int textHeight = bounds.height();

        //绘制上部经纬度
        paint.setColor(0xff9fafbc);

        if (profile != null && profile.data != null && profile.data.latlngs != null) {
            ArrayList<String> latLngStrings = profile.data.latlngs;
            for (int i = 0; i < latLngStrings.size(); i++) {
                // Each entry is "lat,lon"; entries that do not split into exactly two parts are
                // skipped, while non-numeric parts throw NumberFormatException.
                String[] infos = latLngStrings.get(i).split(",");
                if (infos.length != 2) {
                    continue;
                }
                String latitude = CoordinateFormat.formatLatitude(Double.parseDouble(infos[0]));
                String longitude = CoordinateFormat.formatLongitude(Double.parseDouble(infos[1]));

                canvas.drawText(latitude, columnWidth / 2 + columnWidth * i, textHeight / 2 + textHeight, paint);
                canvas.drawText(longitude, columnWidth / 2 + columnWidth * i, textHeight * 2 + textHeight / 2, paint);
            }
        }


        // Assigning shortDepthLabels replaces the long array for good, so later frames iterate the
        // short keys whatever useShortScale holds.
        if (useShortScale) {
            bounds = textBounds(shortDepthLabels[0]);
            depthLabels = shortDepthLabels;
        } else {
            bounds = textBounds(depthLabels[0]);
        }
        textHeight = bounds.height();

        if (profile != null && profile.data != null && profile.data.profiledatas != null) {
            ArrayList<HashMap<String, ArrayList<Double>>> profiledatas = profile.data.profiledatas;

            // Grid column i is profiledatas entry i, matching latlngs entry i in the header; each
            // map is keyed by depth label strings such as "10".
            for (int i = 0; i < profiledatas.size(); i++) {
                HashMap<String, ArrayList<Double>> groupMap = profiledatas.get(i);
                if (groupMap == null || groupMap.size() <= 0) {
                    continue;
                }
                for (int j = 1; j < depthLabels.length; j++) {
                    ArrayList<Double> values = groupMap.get(depthLabels[j]);
                    // A list needs at least four entries: index 0 for mode 0, index 1 for mode 1,
                    // and indices 2 and 3 as u and v for mode 2. A value of -99999.9 marks missing
                    // data and leaves the cell blank.
                    if (values == null || values.size() < 4) {
                        continue;
                    }
                    // -9999 means not set; for a mode other than 0, 1 or 2 all three stay at it
                    // and the cell draws nothing.
                    double value = -9999.0;
                    int colorValue = -9999;
                    int angle = -9999;
                    if (displayMode == 0) {
                        value = values.get(0);
                        if (value == -99999.9) {
                            continue;
                        }
                        colorValue = ColorScale.colorForRange1((float) value);
                    } else if (displayMode == 1) {
                        value = values.get(1);
                        if (value == -99999.9) {
                            continue;
                        }
                        colorValue = ColorScale.colorForRange2((float) value);
                    } else if (displayMode == 2) {
                        double u = values.get(2);
                        double v = values.get(3);
                        if (u == -99999.9 || v == -99999.9) {
                            continue;
                        }
                        // Angle and speed come from u and v through WindUtils2, and the speed also
                        // picks the cell colour.
                        angle = WindUtils2.getWindAngleInt(u, v);
                        value = WindUtils2.getWindSpeedValue(u, v);
                        // 按速度取色
                        float speed = (float) value;
                        // Bins are 0.05 wide from 0 to 1, running from blue through green and
                        // yellow to red: 0.42 falls below 0.45 and gets (95, 206, 10). Negative
                        // speeds are transparent and 1 or more gets the darkest red.
                        if (speed < 0) {
                            colorValue = Color.argb(0, 0, 0, 0);
                        } else if (speed < 0.05) {
                            colorValue = Color.argb(255, 0, 100, 255);
                        } else if (speed < 0.1) {
                            colorValue = Color.argb(255, 0, 162, 255);
                        } else if (speed < 0.15) {
                            colorValue = Color.argb(255, 0, 224, 255);
                        } else if (speed < 0.2) {
                            colorValue = Color.argb(255, 1, 246, 226);
                        } else if (speed < 0.25) {
                            colorValue = Color.argb(255, 3, 227, 168);
                        } else if (speed < 0.3) {
                            colorValue = Color.argb(255, 5, 207, 102);
                        } else if (speed < 0.35) {
                            colorValue = Color.argb(255, 7, 188, 44);
                        } else if (speed < 0.4) {
                            colorValue = Color.argb(255, 37, 188, 13);
                        } else if (speed < 0.45) {
                            colorValue = Color.argb(255, 95, 206, 10);
                        } else if (speed < 0.50) {
                            colorValue = Color.argb(255, 153, 224, 6);
                        } else if (speed < 0.55) {
                            colorValue = Color.argb(255, 211, 242, 3);
                        } else if (speed < 0.60) {
                            colorValue = Color.argb(255, 255, 250, 0);
                        } else if (speed < 0.65) {
                            colorValue = Color.argb(255, 255, 228, 0);
                        } else if (speed < 0.70) {
                            colorValue = Color.argb(255, 255, 206, 0);
                        } else if (speed < 0.75) {
                            colorValue = Color.argb(255, 255, 184, 0);
                        } else if (speed < 0.80) {
                            colorValue = Color.argb(255, 255, 155, 0);
                        } else if (speed < 0.85) {
                            colorValue = Color.argb(255, 255, 115, 0);
                        } else if (speed < 0.90) {
                            colorValue = Color.argb(255, 255, 75, 0);
                        } else if (speed < 0.95) {
                            colorValue = Color.argb(255, 255, 35, 0);
                        } else if (speed < 1) {
                            colorValue = Color.argb(255, 250, 0, 4);
                        } else {
                            colorValue = Color.argb(255, 209, 0, 37);
                        }
                    }

                    if (colorValue != -9999) {
                        // 画框
                        paint.setColor(colorValue);

                        // Row j spans rowHeight * j to rowHeight * (j + 1), shifted up by half a
                        // text height; since j starts at 1, row 0 stays free for coordinates. A
                        // 700 px height with six short labels gives rowHeight 100, so row 1 starts
                        // at 100 - textHeight / 2. The long scale adds one more row of offset.
                        if (useShortScale) {
                            canvas.drawRect(columnWidth * i, rowHeight * (j) - textHeight / 2, columnWidth * i + columnWidth, rowHeight * (j + 1) - textHeight / 2, paint);
                        } else {
                            canvas.drawRect(columnWidth * i, rowHeight * 1 + rowHeight * (j) - textHeight / 2, columnWidth * i + columnWidth, rowHeight * 1 + rowHeight * (j + 1) - textHeight / 2, paint);
                        }
                    }

                    if (value != -9999.0) {
                        paint.setColor(Color.WHITE);

                        if (useShortScale) {
                            // Baseline sits a third of a row plus one text height below the row's
                            // top line.
                            canvas.drawText(NumberFormats.formatOneDecimal(value), columnWidth / 2 + columnWidth * i, rowHeight / 3 + rowHeight * j + textHeight, paint);
                        } else {
                            canvas.drawText(NumberFormats.formatOneDecimal(value), columnWidth / 2 + columnWidth * i, rowHeight * 1 + rowHeight + rowHeight * j + textHeight, paint);
                        }

                        if (angle != -9999) {
                            // Rotating about the bitmap's top centre turns the arrow in place; the
                            // translate then moves it past half the value text's measured width to
                            // the right of the column centre, so it sits beside the number.
                            matrix.reset();
                            //以顶部中点为轴旋转
                            matrix.postRotate(angle, windBitmap.getWidth() / 2, 0);

                            if (useShortScale) {
                                matrix.postTranslate(columnWidth / 2 + columnWidth * i + paint.measureText("" + NumberFormats.formatOneDecimal(value)) / 2 + windBitmap.getWidth() / 2, rowHeight / 3 + rowHeight * j + windBitmap.getHeight() - textHeight / 2);
                            } else {
                                matrix.postTranslate(columnWidth / 2 + columnWidth * i + paint.measureText("" + NumberFormats.formatOneDecimal(value)) / 2 + windBitmap.getWidth() / 2, rowHeight * 1 + rowHeight * j + windBitmap.getHeight() - textHeight / 2);
                            }
                            canvas.drawBitmap(windBitmap, matrix, null);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        if (profile != null && profile.data != null && profile.data.latlngs != null) {
            // One column per location plus one spare: five locations at 60 dp give 360 dp.
            measuredWidth = columnWidth * profile.data.latlngs.size() + columnWidth;
        }
        Log.e("OceanProfileSpaceView", "onMeasure: " + measuredWidth);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(measuredWidth, widthMode), heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.viewHeight = h;
        this.screenWidth = w;

        if (useShortScale) {
            // Splits the height into one more row than there are labels: 700 px over 6 + 1 gives
            // rowHeight 100.
            rowHeight = viewHeight / (shortDepthLabels.length + 1);
        } else {
            rowHeight = viewHeight / (depthLabels.length + 1);
        }
    }
}
