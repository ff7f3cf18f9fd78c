/*
 * Renders temperature–log-pressure diagrams into ARGB bitmaps, from either a list of upper-air
 * station levels or a map of model levels keyed by pressure. Each public renderer builds six
 * parallel arrays: pressure, height, temperature, dew point, wind speed and wind direction. It
 * draws the static grid with drawGridLayers, then passes the arrays to drawSkewTContent. That
 * method plots the curves and the lifted-parcel path and prints the stability indices, which come
 * from the private helpers. Both drawing methods share one Canvas and two Paint objects, so
 * colour, width and style set by one carry into the next draw. The grid must be drawn before the
 * content so the curves sit on top.
 */
package com.example.testandroid.androidapp.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.example.testandroid.androidapp.data.GFSData;
import com.example.testandroid.androidapp.data.HighStation;
import com.example.testandroid.androidapp.data.PointGFSData;
import com.example.testandroid.androidapp.utils.AtmosphereCalc;
import com.example.testandroid.androidapp.utils.CoordinateFormat;
import com.example.testandroid.androidapp.utils.DewPointCalc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SkewT 渲染器 - 從探空站和 GFS 數據繪製溫度對數壓力圖
 */
public final class SkewTRenderer {

    /**
     * Pressure axis limits in hPa. The grid runs from 1050 at the bottom edge to 200 at the top,
     * in 86 rows 10 hPa apart, and row i means 1050 - 10*i. Despite the name, this TOP value is
     * the largest pressure.
     */
    private static final int SKEWT_TOP_PRESSURE = 1050;
    /**
     * Lowest pressure kept. Both renderers drop levels below it, the moist adiabat ends here, and
     * it maps to the top pixel row y = 30.
     */
    private static final int SKEWT_BOTTOM_PRESSURE = 200;
    /**
     * Sentinel stored in the data arrays for a missing value. The curves skip it, and the index
     * routines test for it within 0.0001 and return -9999 as their own "no value".
     */
    private static final int MISSING_CODE = 9999;

    /**
     * 渲染探空站溫度對數壓力圖
     * @param width 寬度
     * @param height 高度
     * @param stationData 探測站數據列表
     * @param observatoryTime 觀測時間
     * @param stationName 站名
     * @return Bitmap，無有效數據時為 null
     */
    public static Bitmap renderStationChart(int width, int height,
                                            List<HighStation.HighStationData> stationData,
                                            String observatoryTime,
                                            String stationName) {
        // The caller sets the bitmap size. Every coordinate below scales with width and height
        // through the spacing factors computed in the drawing methods.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 繪製參數
        ChartOptions option = new ChartOptions();
        // drawGridLayers reads the resulting show flags for the legend box, pressure lines,
        // isotherms, mixing ratio lines and dry adiabats.
        option.withLegend()
                .withDryAdiabats()
                .withPressureLines()
                .withMixingRatio()
                .withIsotherms()
                .withMoistAdiabats();

        // 繪製座標框
        drawGridLayers(canvas, paint, textPaint, width, height, true, option);

        // 處理站點數據
        double[] pressureData = null;
        double[] heightData = null;
        double[] temperatureData = null;
        double[] dewPointData = null;
        double[] windSpeedData = null;
        double[] windDirectionData = null;

        // A null list returns null through the else branch, the same result as a list with no
        // usable level.
        if (stationData != null) {
            // 過濾有效數據
            int validCount = 0;
            // This first pass only counts rows so the six arrays can be sized exactly. Its filter
            // must match the fill loop below, or the fill index would overrun or leave zero rows.
            for (HighStation.HighStationData data : stationData) {
                if (data.PR != null) {
                    // PR must be an integer string; Integer.parseInt throws NumberFormatException
                    // on text such as "850.0".
                    int level = Integer.parseInt(data.PR);
                    // Keeps 200 to 1000 hPa inclusive, so a 150 hPa level is dropped and a 1000
                    // hPa level is kept.
                    if (level >= SKEWT_BOTTOM_PRESSURE && level <= 1000) {
                        validCount++;
                    }
                }
            }

            if (validCount == 0) {
                return null;
            }

            // The arrays keep the list's order and nothing sorts them. drawSkewTContent treats the
            // last element as the level from which the parcel is lifted.
            pressureData = new double[validCount];
            heightData = new double[validCount];
            temperatureData = new double[validCount];
            dewPointData = new double[validCount];
            windSpeedData = new double[validCount];
            windDirectionData = new double[validCount];

            int index = 0;
            for (HighStation.HighStationData data : stationData) {
                if (data.PR != null) {
                    int level = Integer.parseInt(data.PR);
                    if (level >= SKEWT_BOTTOM_PRESSURE && level <= 1000) {
                        pressureData[index] = level;
                        // A null field becomes MISSING_CODE. A present but non-numeric string
                        // makes Double.parseDouble throw NumberFormatException.
                        heightData[index] = data.HH != null ? Double.parseDouble(data.HH) : MISSING_CODE;
                        temperatureData[index] = data.TT != null ? Double.parseDouble(data.TT) : MISSING_CODE;
                        // RH arrives in percent and is divided by 100 before DewPointCalc, so 85
                        // is passed as 0.85.
                        double rh = data.RH != null ? Double.parseDouble(data.RH) : MISSING_CODE;

                        // 計算露點溫度
                        if (temperatureData[index] != MISSING_CODE && rh != MISSING_CODE) {
                            dewPointData[index] = DewPointCalc.dewPoint(temperatureData[index], rh / 100.0);
                        } else {
                            dewPointData[index] = MISSING_CODE;
                        }

                        windSpeedData[index] = data.WS != null ? Double.parseDouble(data.WS) : MISSING_CODE;
                        windDirectionData[index] = data.WD != null ? Double.parseDouble(data.WD) : MISSING_CODE;
                        index++;
                    }
                }
            }

            // 格式化時間
            String year = observatoryTime.substring(0, 4);
            String month = observatoryTime.substring(4, 6);
            String day = observatoryTime.substring(6, 8);
            String hour = observatoryTime.substring(8, 10);

            // stationName is passed both as the station name and as locationInfo. Because
            // isUpperAir is true, only the station line is printed.
            drawSkewTContent(canvas, paint, textPaint, width, height,
                    stationName, true, year, month, day, hour,
                    pressureData, heightData, temperatureData,
                    dewPointData, windSpeedData, windDirectionData,
                    stationName);
        } else {
            return null;
        }

        return bitmap;
    }

    /**
     * 渲染 GFS 模擬數據溫度對數壓力圖
     * @param gfsData GFS 數據
     * @param observatoryTime 觀測時間
     * @param location 位置
     * @return Bitmap
     */
    public static Bitmap renderGfsChart(GFSData gfsData,
                                         String observatoryTime,
                                         String location) {
        // GFS 圖使用固定大小
        int width = 520;
        // At 520 px, spacing is about 3.63 px per °C, and the pressure axis runs from y = 490 at
        // 1050 hPa to y = 30 at 200 hPa.
        int height = 520;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 繪製參數
        ChartOptions option = new ChartOptions();
        option.withLegend()
                .withDryAdiabats()
                .withPressureLines()
                .withMixingRatio()
                .withIsotherms()
                .withMoistAdiabats();

        // 繪製座標框
        drawGridLayers(canvas, paint, textPaint, width, height, false, option);

        // 收集壓力層數據
        Integer[] pressureKeys = new Integer[gfsData.gfs.info.size()];
        int index = 0;
        int dataCount = 0;
        for (Integer key : gfsData.gfs.info.keySet()) {
            pressureKeys[index++] = key;
            // Counts keys from 200 hPa upward other than 9999. The fill loop uses the same test,
            // so dataCount matches the rows written there.
            if (key >= SKEWT_BOTTOM_PRESSURE && key < MISSING_CODE) {
                dataCount++;
            }
        }

        // 初始化數據陣列
        double[] pressureData = new double[dataCount];
        double[] heightData = new double[dataCount];
        double[] temperatureData = new double[dataCount];
        double[] dewPointData = new double[dataCount];
        double[] windSpeedData = new double[dataCount];
        double[] windDirectionData = new double[dataCount];

        // 排序壓力值
        Arrays.sort(pressureKeys);

        int dataIndex = 0;
        // 填充數據陣列
        for (int i = 0; i < pressureKeys.length; i++) {
            int level = pressureKeys[i];
            if (level >= SKEWT_BOTTOM_PRESSURE && level < MISSING_CODE) {
                PointGFSData pointData = gfsData.gfs.info.get(level);
                pressureData[dataIndex] = level;
                // Model values are not checked against MISSING_CODE, so every kept level counts as
                // valid for the curves and indices.
                heightData[dataIndex] = pointData.HH;
                temperatureData[dataIndex] = pointData.TT;
                // RH is in percent here too and becomes a fraction before the dew point call.
                dewPointData[dataIndex] = DewPointCalc.dewPoint(pointData.TT, pointData.RH / 100.0);
                // Wind speed is the vector length of the two components, rounded to a whole
                // number: u = 3, v = 4 gives 5.
                windSpeedData[dataIndex] = Math.round(Math.sqrt(pointData.UU * pointData.UU +
                        pointData.VV * pointData.VV));
                // Turns the vector angle into the direction the wind blows from. u = 5, v = 0
                // gives atan2 = 0° and a result of 270°. u = 0, v = -5 gives -90° and a result of
                // 360°. Results can exceed 360 and are used as a rotation angle and passed on to
                // the index routines.
                windDirectionData[dataIndex] = 270.0 - Math.atan2(pointData.VV, pointData.UU) *
                        180 / Math.PI;
                dataIndex++;
            }
        }

        // 格式化時間
        String year = observatoryTime.substring(0, 4);
        String month = observatoryTime.substring(4, 6);
        String day = observatoryTime.substring(6, 8);
        String hour = observatoryTime.substring(8, 10);

        // A null station name with isUpperAir false makes the header print coordinates parsed from
        // location.
        drawSkewTContent(canvas, paint, textPaint, width, height,
                null, false, year, month, day, hour,
                pressureData, heightData, temperatureData,
                dewPointData, windSpeedData, windDirectionData,
                location);

        return bitmap;
    }

    /**
     * 繪製溫度對數壓力圖內容
     */
    private static void drawSkewTContent(Canvas canvas, Paint paint, Paint textPaint,
                                          int width, int height,
                                          String stationName, boolean isUpperAir,
                                          String year, String month, String day, String hour,
                                          double[] pressureData, double[] heightData,
                                          double[] temperatureData, double[] dewPointData,
                                          double[] windSpeedData, double[] windDirectionData,
                                          String locationInfo) {

        // 計算座標
        int[] x = new int[126]; // 氣溫範圍 -85℃ 到 40℃
        int[] y = new int[86];  // 氣壓範圍 1050hPa 到 200hPa

        // Horizontal pixels per °C. For width 520, spacing is (520-66.67)/125 ≈ 3.627, which puts
        // -85 °C at 40 and 40 °C at about 493.
        double spacing = (width - 66.66666666666667) / 125;
        // Scales ln pressure so the span from 1050 hPa (ln(1000/1050)) to 200 hPa (ln 5 =
        // ln(1000/200)) fills height-60 pixels, leaving 30 px margins top and bottom.
        double spacing2 = (height - 60) / (10.0 * (Math.log(5) - Math.log(0.9523809523809523)));
        for (int i = 0; i < 126; i++) {
            x[i] = (int) (40.0 + i * spacing);
        }
        for (int i = 0; i < 86; i++) {
            // Subtracting from height flips the axis so higher pressure sits lower. For height
            // 520, 1050 hPa lands at 490 and 200 hPa at 30. Every curve point below repeats this
            // formula with its own pressure in place of 1050-10*i.
            y[i] = (int) (30.0 + 10.0 * (Math.log((double) 1000 / (SKEWT_TOP_PRESSURE - i * 10)) - Math.log(0.9523809523809523)) * spacing2);
            y[i] = height - y[i];
        }

        // 繪製文字標籤
        textPaint.setTextSize(12);
        paint.setColor(0xFF50C80A);

        // 繪製標題信息
        String titleDate;
        // The header date is built from the parts the caller split out: year, 年, month, 月, day, 日,
        // hour, 时.
        if (isUpperAir) {
            titleDate = year + "年" + month + "月" + day + "日" + hour + "时";
        } else {
            titleDate = year + "年" + month + "月" + day + "日" + hour + "时";
        }

        textPaint.setColor(0xFFFF8000);
        // Upper-air charts print the station name. Other charts print coordinates from
        // locationInfo, which must hold two comma-separated numbers, or parseDouble or parts[1]
        // throws.
        if (isUpperAir) {
            canvas.drawText("观测台站：" + (stationName != null ? stationName : "UNKNOWN"),
                    x[81], y[84], textPaint);
        } else if (locationInfo != null) {
            String[] parts = locationInfo.split(",");
            canvas.drawText("位置：(" + CoordinateFormat.formatCoordinates(
                    Double.parseDouble(parts[0]), Double.parseDouble(parts[1])) + ")", x[81], y[84], textPaint);
        }
        // The date goes one row lower, at 220 hPa, inside the white legend box that drawGridLayers
        // painted.
        canvas.drawText(titleDate, x[81], y[83], textPaint);

        // 繪製溫度曲線
        textPaint.setTextSize(14);
        paint.setColor(0xFF0000FF);
        paint.setStrokeWidth(1.5f);

        // 收集有效數據點
        ArrayList<Integer> validIndices = new ArrayList<>();
        for (int i = 0; i < temperatureData.length; i++) {
            if (temperatureData[i] != MISSING_CODE) {
                validIndices.add(i);
            }
        }

        // A line needs at least two valid points, so one valid row draws no temperature curve at
        // all.
        if (validIndices.size() > 1) {
            // Counts leading valid rows at 200 hPa or more, stopping at the first lower one. Both
            // renderers already drop rows under 200 hPa, so for their data this equals
            // validIndices.size().
            int count = 0;
            for (int i = 0; i < validIndices.size(); i++) {
                if (pressureData[validIndices.get(i)] >= SKEWT_BOTTOM_PRESSURE) {
                    count++;
                } else {
                    break;
                }
            }

            if (count > 0) {
                paint.setColor(0xFF0000FF); // 藍色
                textPaint.setColor(0xFF0000FF);

                int[] xzData = new int[count];
                int[] yzData = new int[count];
                for (int i = 0; i < count; i++) {
                    // Temperature to pixel column: 15 °C at width 520 gives 40 + 100 × 3.627 ≈
                    // 402.
                    xzData[i] = (int) (x[0] + (temperatureData[validIndices.get(i)] + 85) * spacing);
                    yzData[i] = (int) (30.0 + 10.0 * (Math.log((double) 1000 / pressureData[validIndices.get(i)]) - Math.log(0.9523809523809523)) * spacing2);
                    yzData[i] = height - yzData[i];

                    // 繪製風向桿
                    if (windSpeedData[validIndices.get(i)] != MISSING_CODE &&
                            windDirectionData[validIndices.get(i)] != MISSING_CODE) {
                        // Moves the origin to the point and rotates by the direction in degrees,
                        // so the icon, drawn offset by -35,-35 from the point, turns with the
                        // wind. Undoing the rotation, then the translation, restores the canvas
                        // for the next point; if the pairs are not kept symmetric, all later
                        // drawing shifts.
                        canvas.translate(xzData[i], yzData[i]);
                        canvas.rotate((float) windDirectionData[validIndices.get(i)]);
                        // WeatherIcons supplies the bitmap for the wind speed truncated to an int.
                        Bitmap windIcon = WeatherIcons.getIcon((int) windSpeedData[validIndices.get(i)]);
                        canvas.drawBitmap(windIcon, -35, -35, paint);
                        canvas.rotate((float) -windDirectionData[validIndices.get(i)]);
                        canvas.translate(-xzData[i], -yzData[i]);
                    }

                    // Labels the temperature just right of and above the point with one decimal,
                    // e.g. " 15.0".
                    canvas.drawText(String.format("%5.1f", temperatureData[validIndices.get(i)]),
                            xzData[i] + 4, yzData[i] - 5, textPaint);
                }

                // 繪製曲線
                Path path = new Path();
                path.moveTo(xzData[0], yzData[0]);
                for (int i = 1; i < xzData.length; i++) {
                    path.lineTo(xzData[i], yzData[i]);
                }
                // Stroke style is set explicitly, because a fill-mode paint would close the curve
                // into a filled shape.
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);

                // 繪製十字標記
                for (int i = 0; i < xzData.length; i++) {
                    canvas.drawLine(xzData[i] - 1, yzData[i], xzData[i] + 1, yzData[i], paint);
                    canvas.drawLine(xzData[i], yzData[i] - 1, xzData[i], yzData[i] + 1, paint);
                }
            }
        }

        // 繪製露點曲線
        validIndices.clear();
        for (int i = 0; i < dewPointData.length; i++) {
            if (dewPointData[i] != MISSING_CODE) {
                validIndices.add(i);
            }
        }

        if (validIndices.size() > 1) {
            int count = 0;
            for (int i = 0; i < validIndices.size(); i++) {
                if (pressureData[validIndices.get(i)] >= SKEWT_BOTTOM_PRESSURE) {
                    count++;
                } else {
                    break;
                }
            }

            if (count > 0) {
                paint.setColor(0xFF007100); // 綠色
                textPaint.setColor(0xFF007100);

                int[] xzData = new int[count];
                int[] yzData = new int[count];
                for (int i = 0; i < count; i++) {
                    // Same temperature-to-column mapping as the temperature curve, applied to the
                    // dew point.
                    xzData[i] = (int) (x[0] + (dewPointData[validIndices.get(i)] + 85) * spacing);
                    yzData[i] = (int) (30.0 + 10.0 * (Math.log((double) 1000 / pressureData[validIndices.get(i)]) - Math.log(0.9523809523809523)) * spacing2);
                    yzData[i] = height - yzData[i];

                    // Dew point labels go left of and below the point so they do not collide with
                    // temperature labels on the same level.
                    canvas.drawText(String.format("%5.1f", dewPointData[validIndices.get(i)]),
                            xzData[i] - 35, yzData[i] + 10, textPaint);
                }

                // 篩選橫坐標不小於 30 的點
                ArrayList<Integer> bottomIndices = new ArrayList<>();
                for (int i = 0; i < xzData.length; i++) {
                    if (xzData[i] >= 30) {
                        bottomIndices.add(i);
                    }
                }

                float[] dashPattern = {5, 10};
                // Joins each kept point to the next and draws a two-pixel triangle at each segment
                // start. The loop stops one short, so the last point's triangle is drawn after it.
                for (int i = 0; i < bottomIndices.size() - 1; i++) {
                    paint.setStrokeWidth(1.5f);
                    canvas.drawLine(xzData[bottomIndices.get(i)], yzData[bottomIndices.get(i)],
                            xzData[bottomIndices.get(i + 1)], yzData[bottomIndices.get(i + 1)], paint);

                    // 繪製起點標記三角形
                    int[] xt = new int[]{xzData[bottomIndices.get(i)],
                            xzData[bottomIndices.get(i)] - 1, xzData[bottomIndices.get(i)] + 1};
                    int[] yt = new int[]{yzData[bottomIndices.get(i)] - 1,
                            yzData[bottomIndices.get(i)] + 1, yzData[bottomIndices.get(i)] + 1};
                    Path trianglePath = new Path();
                    trianglePath.moveTo(xt[0], yt[0]);
                    for (int j = 1; j < 3; j++) {
                        trianglePath.lineTo(xt[j], yt[j]);
                    }
                    trianglePath.close();
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawPath(trianglePath, paint);
                }

                // 繪製最後一個點
                paint.setStrokeWidth(1.5f);

                // bottomIndices must not be empty here, because get(size - 1) on an empty list
                // throws IndexOutOfBoundsException.
                int[] xt = new int[]{xzData[bottomIndices.get(bottomIndices.size() - 1)],
                        xzData[bottomIndices.get(bottomIndices.size() - 1)] - 1,
                        xzData[bottomIndices.get(bottomIndices.size() - 1)] + 1};
                int[] yt = new int[]{yzData[bottomIndices.get(bottomIndices.size() - 1)] - 1,
                        yzData[bottomIndices.get(bottomIndices.size() - 1)] + 1,
                        yzData[bottomIndices.get(bottomIndices.size() - 1)] + 1};
                Path trianglePath = new Path();
                trianglePath.moveTo(xt[0], yt[0]);
                for (int j = 1; j < 3; j++) {
                    trianglePath.lineTo(xt[j], yt[j]);
                }
                trianglePath.close();
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(trianglePath, paint);
            }
        }

        // 繪製凝結高度和對流條件
        int topIndex = temperatureData.length - 1;
        int dewPointTopIndex = dewPointData.length - 1;

        double topPressure = 0, topTemperature = 0;
        // The start level needs both temperature and dew point. Otherwise no state curve is drawn,
        // and topPressure stays 0, which later suppresses SSI.
        if (temperatureData[topIndex] != MISSING_CODE && dewPointData[dewPointTopIndex] != MISSING_CODE) {
            // A dew point at or above the temperature means the parcel is already saturated, so
            // the moist ascent starts at the start level itself.
            if (dewPointData[dewPointTopIndex] >= temperatureData[topIndex]) {
                // 飽和情況
                topPressure = pressureData[pressureData.length - 1];
                topTemperature = temperatureData[topIndex];
            } else {
                // 未飽和，找到凝結點
                double[] result = findSaturationPoint(pressureData[pressureData.length - 1],
                        temperatureData[topIndex], dewPointData[dewPointTopIndex]);
                topTemperature = result[0];
                topPressure = result[1];
            }

            // Pixel for the condensation point. It is the shared end of the mixing ratio and dry
            // adiabat lines and the start of the moist adiabat.
            int topX = (int) (x[0] + (85 + topTemperature) * spacing);
            int topY = (int) (30.0 + 10.0 * (Math.log((double) 1000 / topPressure) - Math.log(0.9523809523809523)) * spacing2);
            topY = height - topY;

            // 繪製露點到凝結點的等混合比折線
            if (dewPointData[dewPointTopIndex] < temperatureData[topIndex]) {
                // One point every 10 hPa from the start level to the condensation point, plus an
                // end point. Start 1000 and condensation at 905.3 give (int)94.7 = 94, 94/10 = 9,
                // 9+2 = 11 points: rows 0–9 at 1000 to 910 hPa, and row 10 replaced by the
                // condensation point.
                int count = (int) (pressureData[topIndex] - topPressure) / 10 + 2;

                int[] xzData = new int[count];
                int[] yzData = new int[count];
                double[] tempArray = new double[count];

                xzData[0] = (int) (x[0] + (dewPointData[dewPointTopIndex] + 85) * spacing);
                yzData[0] = (int) (30.0 + 10.0 * (Math.log((double) 1000 / pressureData[dewPointTopIndex])
                        - Math.log(0.9523809523809523)) * spacing2);
                yzData[0] = height - yzData[0];

                // Mixing ratio (g/kg) at the start dew point. It is held constant along this line.
                double mixingRatio = mixingRatio(pressureData[dewPointTopIndex],
                        dewPointData[dewPointTopIndex]);
                for (int i = count - 1; i > 0; i--) {
                    // For each level, inverts the mixing ratio formula to get log10(e/6.1078),
                    // then solves the saturation pressure formula for temperature. It uses the ice
                    // coefficients first and switches to the water coefficients above 0.0075 °C,
                    // the same way the grid's mixing ratio lines do.
                    tempArray[i] = Math.log10((pressureData[dewPointTopIndex] - i * 10) * mixingRatio
                            / (6107.8 * (0.6218851570964247 + 0.37811484290357533 * mixingRatio / 1000.0)));
                    double temp = 265.5 * tempArray[i] / (9.5 - tempArray[i]);
                    if (temp > 0.0075) {
                        temp = 237.3 * tempArray[i] / (7.5 - tempArray[i]);
                    }
                    // Uses 40.0 directly, which equals x[0] before truncation.
                    xzData[i] = (int) ((temp + 85) * spacing + 40.0);
                    yzData[i] = (int) (30.0 + 10.0 * (Math.log((double) 1000 / (pressureData[dewPointTopIndex] - i * 10)) -
                            Math.log(0.9523809523809523)) * spacing2);
                    yzData[i] = height - yzData[i];
                }
                xzData[count - 1] = topX;
                yzData[count - 1] = topY;

                paint.setColor(0xFFFF0000);
                float[] dashPattern = {5, 10};
                Path path = new Path();
                path.moveTo(xzData[0], yzData[0]);
                for (int i = 1; i < xzData.length; i++) {
                    path.lineTo(xzData[i], yzData[i]);
                }
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);
            }

            // 繪製溫度到凝結點的乾絕熱折線（實線）
            if (dewPointData[dewPointTopIndex] < temperatureData[topIndex]) {
                // Same point count as the mixing ratio line: one every 10 hPa, then the
                // condensation point last.
                int count = (int) (pressureData[dewPointTopIndex] - topPressure) / 10 + 2;

                int[] xzData = new int[count];
                int[] yzData = new int[count];

                xzData[0] = (int) (x[0] + (temperatureData[topIndex] + 85) * spacing);
                yzData[0] = (int) (30.0 + 10.0 * (Math.log((double) 1000 / pressureData[dewPointTopIndex]) -
                        Math.log(0.9523809523809523)) * spacing2);
                yzData[0] = height - yzData[0];

                // Potential temperature in K at the start level, which stays constant along a dry
                // adiabat.
                double theta = potentialTemperature(pressureData[topIndex], temperatureData[topIndex]);

                for (int i = count - 1; i > 0; i--) {
                    double pressure = pressureData[topIndex];
                    double logTheta = Math.log(theta);
                    // 287/1004 is the same exponent used in potentialTemperature. The next line
                    // computes θ·(p/1000)^(287/1004) in log form, so θ = 296.6 K at 850 hPa gives
                    // back about 283.16 K.
                    double logPressure = 287 * Math.log(1000 / (pressure - i * 10)) / 1004;
                    double tempK = Math.exp(logTheta - logPressure);
                    // Converts Kelvin back to °C with 273.16, the offset used throughout.
                    xzData[i] = (int) (x[0] + (tempK - 273.16 + 85) * spacing);
                    yzData[i] = (int) (30.0 + 10.0 * (Math.log((double) 1000 / (pressure - i * 10)) -
                            Math.log(0.9523809523809523)) * spacing2);
                    yzData[i] = height - yzData[i];
                }
                xzData[count - 1] = topX;
                yzData[count - 1] = topY;

                paint.setColor(0xFFFF0000);
                paint.setStrokeWidth(1.5f);

                Path path = new Path();
                path.moveTo(xzData[0], yzData[0]);
                for (int i = 1; i < xzData.length; i++) {
                    path.lineTo(xzData[i], yzData[i]);
                }
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);
            }

            // 繪製濕絕熱線
            int count = (int) (topPressure - SKEWT_BOTTOM_PRESSURE) / 10 + 2;
            if (count >= 0) {
                int[] xzData = new int[count];
                int[] yzData = new int[count];
                double[] tempArray = new double[count];

                // Row 0 is the condensation point itself. tempArray[0] stays 0 and only takes part
                // in the scan for -9999 below.
                xzData[0] = (int) (x[0] + (85 + topTemperature) * spacing);
                yzData[0] = (int) (30.0 + 10.0 * (Math.log((double) 1000 / topPressure) -
                        Math.log(0.9523809523809523)) * spacing2);
                yzData[0] = height - yzData[0];

                // 計算濕絕熱線
                for (int i = 1; i < count - 1; i++) {
                    // Each level gets the temperature whose moist value equals the condensation
                    // point's, found by findTempAtMoistValue. The target value is recomputed with
                    // the same inputs on every pass.
                    tempArray[i] = findTempAtMoistValue(
                            moistAdiabatTemperature(topPressure, topTemperature),
                            topPressure - i * 10.0);
                }
                // The last point is placed at exactly 200 hPa, whatever the 10 hPa steps left
                // over.
                tempArray[count - 1] = findTempAtMoistValue(
                        moistAdiabatTemperature(topPressure, topTemperature),
                        SKEWT_BOTTOM_PRESSURE);

                // 找到第一個無效值的位置，全部有效時為 count
                int maxIndex = count;
                for (int i = 0; i < tempArray.length; i++) {
                    if (Math.abs(tempArray[i] - (-9999)) < 0.0001) {
                        maxIndex = i;
                        break;
                    }
                }

                // When every point is valid, the whole curve is drawn as one path. The last row's
                // y uses ln 5, which is the 200 hPa row.
                if (maxIndex == count) {
                    paint.setColor(0xFFFF0000);
                    paint.setStrokeWidth(1.5f);
                    for (int i = 1; i < count; i++) {
                        xzData[i] = (int) (x[0] + (tempArray[i] + 85) * spacing);
                        if (i == count - 1) {
                            yzData[i] = (int) (30.0 + 10.0 * (Math.log(5) - Math.log(0.9523809523809523)) * spacing2);
                        } else {
                            yzData[i] = (int) (30.0 + 10.0 * (Math.log((double) 1000 / (topPressure - i * 10.0)) -
                                    Math.log(0.9523809523809523)) * spacing2);
                        }
                        yzData[i] = height - yzData[i];
                    }
                    Path path = new Path();
                    path.moveTo(xzData[0], yzData[0]);
                    for (int i = 1; i < xzData.length; i++) {
                        path.lineTo(xzData[i], yzData[i]);
                    }
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawPath(path, paint);
                }

                // 濕絕熱線落到 -85℃ 之外時，只畫到無效值之前並收到左側
                if (maxIndex < count) {
                    // The curve leaves the chart colder than -85 °C. The cut point is set to x =
                    // 100 at the pressure where -85 °C has the same moist value
                    // (findPressureLevel), and segments join rows 0 through maxIndex.
                    xzData[maxIndex] = 100;
                    yzData[maxIndex] = (int) (30.0 + 10.0 * (Math.log((double) 1000 /
                            findPressureLevel(moistAdiabatTemperature(topPressure, topTemperature)))
                            - Math.log(0.9523809523809523)) * spacing2);
                    yzData[maxIndex] = height - yzData[maxIndex];

                    paint.setColor(0xFFFF0000);
                    paint.setStrokeWidth(1.5f);
                    for (int i = 1; i < maxIndex; i++) {
                        xzData[i] = (int) (x[0] + (tempArray[i] + 85) * spacing);
                        if (i == count - 1) {
                            yzData[i] = (int) (30.0 + 10.0 * (Math.log(5) - Math.log(0.9523809523809523)) * spacing2);
                        } else {
                            yzData[i] = (int) (30.0 + 10.0 * (Math.log((double) 1000 / (topPressure - i * 10.0)) -
                                    Math.log(0.9523809523809523)) * spacing2);
                        }
                        yzData[i] = height - yzData[i];
                    }

                    // 繪製線條
                    for (int i = 0; i < maxIndex; i++) {
                        // Segment i runs to i+1, so the last segment ends at the cut point set
                        // above.
                        canvas.drawLine(xzData[i], yzData[i], xzData[i + 1], yzData[i + 1], paint);
                    }
                }
            }
        }

        // 繪製圖例文字
        textPaint.setTextSize(12);
        textPaint.setColor(0xFF0000FF);
        // The three legend lines sit on the 230, 240 and 250 hPa rows, with small pixel offsets.
        canvas.drawText("蓝实线为温压曲线", x[81], y[82] + 2, textPaint);

        textPaint.setColor(0xFF007100);
        canvas.drawText("绿实线为露压曲线", x[81], y[81] + 4, textPaint);

        textPaint.setColor(0xFFFF0000);
        canvas.drawText("红实线为状态曲线", x[81], y[80] + 6, textPaint);

        // 繪製穩定度指數
        textPaint.setTextSize(14);
        textPaint.setColor(0xFF050532);

        // The index block starts 20 px right of column 81, on row 77 (280 hPa). Each printed value
        // moves one row toward higher pressure and 8 px further down, so only printed values take
        // space.
        int xdLPos = x[81] + 20;
        int yIndex = 77;
        int yOffset = 0;

        // K 指數
        double kIndex = computeStabilityIndex(pressureData, temperatureData, dewPointData);
        if (kIndex != -9999) {
            String kString = "K = " + String.format("%01.1f", kIndex) + "(气团指数)";
            canvas.drawText(kString, xdLPos, y[yIndex], textPaint);
        }

        // SSI 指数
        double sIndex = topPressure > 0
                ? computeLiftDifference(pressureData, temperatureData, topPressure, topTemperature)
                : -9999;
        if (sIndex != -9999) {
            yIndex--;
            yOffset += 8;
            String sString = "SSI = " + String.format("%01.1f", sIndex) + "(沙氏指数)";
            canvas.drawText(sString, xdLPos, y[yIndex] + yOffset, textPaint);
        }

        // SW 指数
        double sSPDIndex = computeMultiLevelIndex(pressureData, temperatureData, dewPointData,
                windSpeedData, windDirectionData);
        if (sSPDIndex != -9999) {
            yIndex--;
            yOffset += 8;
            String sSPDString = "SW = " + String.format("%01.1f", sSPDIndex) + "(威胁指数)";
            canvas.drawText(sSPDString, xdLPos, y[yIndex] + yOffset, textPaint);
        }

        // RI 指数
        double sRIIndex = computeTwoLevelIndex(pressureData, temperatureData, windSpeedData,
                windDirectionData);
        if (sRIIndex != -9999) {
            yIndex--;
            yOffset += 8;
            String sRIString = "RI = " + String.format("%01.1f", sRIIndex) + "(理查逊数)";
            canvas.drawText(sRIString, xdLPos, y[yIndex] + yOffset, textPaint);
        }

        // CI 指数
        double sCIIndex = computeCapIndex(pressureData, temperatureData, dewPointData);
        if (sCIIndex != -9999) {
            yIndex--;
            yOffset += 8;
            String sCIString = "CI = " + String.format("%01.1f", sCIIndex) + "(位势稳定度)";
            canvas.drawText(sCIString, xdLPos, y[yIndex] + yOffset, textPaint);
        }

        // 垂直風切變
        double stWSPD500 = computeSingleLevelIndexWithShear(500, pressureData, heightData,
                windSpeedData, windDirectionData);
        double stANGLE500 = computeSingleLevelIndex(500, pressureData, windSpeedData,
                windDirectionData);
        // The header line appears if either value exists, and each value then takes its own extra
        // row.
        if (stWSPD500 != -9999 || stANGLE500 != -9999) {
            yIndex--;
            yOffset += 8;
            canvas.drawText("500~300hPa垂直风切变", (float) xdLPos, y[yIndex] + yOffset, textPaint);
            if (stWSPD500 != -9999) {
                yIndex--;
                yOffset += 8;
                String s = "大小:" + String.format("%01.1f", stWSPD500);
                canvas.drawText(s, xdLPos + 50, y[yIndex] + yOffset, textPaint);
            }
            if (stANGLE500 != -9999) {
                yIndex--;
                yOffset += 8;
                String s = "方向:" + String.format("%01.1f", stANGLE500);
                canvas.drawText(s, xdLPos + 50, y[yIndex] + yOffset, textPaint);
            }
        }

        // Same shear block for 700 to 300 hPa, continuing down from wherever the rows above ended.
        double stWSPD700 = computeSingleLevelIndexWithShear(700, pressureData, heightData,
                windSpeedData, windDirectionData);
        double stANGLE700 = computeSingleLevelIndex(700, pressureData, windSpeedData,
                windDirectionData);
        if (stWSPD700 != -9999 || stANGLE700 != -9999) {
            yIndex--;
            yOffset += 8;
            canvas.drawText("700~300hPa垂直风切变", (float) xdLPos, y[yIndex] + yOffset, textPaint);
            if (stWSPD700 != -9999) {
                yIndex--;
                yOffset += 8;
                String s = "大小:" + String.format("%01.1f", stWSPD700);
                canvas.drawText(s, xdLPos + 50, y[yIndex] + yOffset, textPaint);
            }
            if (stANGLE700 != -9999) {
                yIndex--;
                yOffset += 8;
                String s = "方向:" + String.format("%01.1f", stANGLE700);
                canvas.drawText(s, xdLPos + 50, y[yIndex] + yOffset, textPaint);
            }
        }
    }

    /**
     * 繪製網格
     */
    private static void drawGridLayers(Canvas canvas, Paint paint, Paint textPaint,
                                        int width, int height, boolean isUpperAir,
                                        ChartOptions option) {
        // Float versions of the lookup tables in drawSkewTContent. They must stay in step with
        // that method's int tables (66.666664f against the double constant) so the curves land on
        // this grid.
        float[] x = new float[126]; // 氣溫範圍 -85℃ 到 40℃
        float[] y = new float[86];  // 氣壓範圍 1050hPa 到 200hPa

        float spacing = (width - 66.666664f) / 125;
        float spacing2 = (float) (height - 60) / (float) (10 * (Math.log(5) - Math.log(0.9523809523809523)));
        for (int i = 0; i < 126; i++) {
            x[i] = 40.0f + i * spacing;
        }
        for (int i = 0; i < 86; i++) {
            y[i] = (float) (30.0 + 10.0 * (Math.log((double) 1000 / (SKEWT_TOP_PRESSURE - i * 10))
                    - Math.log(0.9523809523809523)) * spacing2);
            y[i] = height - y[i];
        }

        textPaint.setTextSize(10);

        // 繪製氣壓線
        if (option.showPressureLines) {
            paint.setColor(0xFFF5DC64);
            paint.setStrokeWidth(1f);
            // Stepping by 5 with the modulo test picks rows 5, 15, … 85, i.e. 1000, 900, … 200
            // hPa. The 1050 line is then drawn thicker.
            for (int i = 0; i < 86; i += 5) {
                if ((SKEWT_TOP_PRESSURE - i * 10) % 100 == 0) {
                    canvas.drawLine(x[0], y[i], x[125], y[i], paint);
                }
            }
            // 加粗1050hPa線
            paint.setStrokeWidth(2f);
            canvas.drawLine(x[0], y[0], x[125], y[0], paint);

            // 標籤
            String[] presLabels = {"1000", "900", "800", "700", "600", "500", "400", "300", "200"};
            textPaint.setColor(0xFF696955);
            canvas.drawText("mb", x[0] - 35, y[5] + 15, textPaint);
            canvas.drawText("mb", x[125] + 5, y[5] + 15, textPaint);
            for (int i = 0; i < 9; i++) {
                // Label i goes on row i*10+5, so "1000" sits on row 5 and "200" on row 85, with a
                // 5 px baseline shift.
                canvas.drawText(presLabels[i], x[0] - 35, y[i * 10 + 5] + 5, textPaint);
            }
        }

        // 繪製氣溫線
        if (option.showIsotherms) {
            paint.setColor(0xFFDCA064);
            paint.setStrokeWidth(1f);
            // Stepping by 5 with (m-85)%10 == 0 picks columns 5, 15, … 125, i.e. -80 to 40 °C
            // every 10°. Java's % gives 0 for -80 % 10, so negative columns pass the test. The -85
            // °C edge is then drawn bold.
            for (int m = 0; m < 126; m += 5) {
                if ((m - 85) % 10 == 0) {
                    canvas.drawLine(x[m], y[0], x[m], y[85], paint);
                }
            }
            // 加粗左邊界線
            paint.setStrokeWidth(2f);
            canvas.drawLine(x[0], y[0], x[0], y[85], paint);

            // 標籤
            String[] tempLabels = {"-80℃", "-70℃", "-60℃", "-50℃", "-40℃", "-30℃", "-20℃",
                    "-10℃", "0℃", "10℃", "20℃", "30℃", "40℃"};
            textPaint.setColor(0xFF696955);
            for (int i = 0; i < 13; i++) {
                // Each temperature label sits 15 px below the 1050 hPa line, shifted 15 px left of
                // its isotherm.
                canvas.drawText(tempLabels[i], x[i * 10 + 5] - 15, y[0] + 15, textPaint);
            }
        }

        // 繪製混合比線
        if (option.showMixingRatio) {
            // Mixing ratios in g/kg. Each of the 29 lines is evaluated at all 86 rows.
            String[] dataString = {"0.01", "0.05", "0.1", "0.2", "0.3", "0.4", "0.5", "0.6", "0.8", "1.0",
                    "1.3", "1.5", "2", "2.5", "3", "4", "5", "6", "8", "10", "12", "14",
                    "16", "18", "20", "25", "30", "35", "40"};
            double[][] lgPress2 = new double[29][86];
            double[][] xm = new double[29][86];
            paint.setColor(0x50DC5064);
            textPaint.setColor(0x50DC5064);
            for (int m = 0; m < 29; m++) {
                for (int i = 0; i < 86; i++) {
                    // Finds the temperature at which saturation mixing ratio equals w at the row's
                    // pressure. The log argument is the vapour pressure for w at p, divided by
                    // 6.1078 hPa (the inverse of mixingRatio). The saturation formula is then
                    // solved with ice coefficients, switching to water coefficients above 0.0075
                    // °C.
                    lgPress2[m][i] = Math.log10(Double.parseDouble(dataString[m]) * (SKEWT_TOP_PRESSURE - i * 10) /
                            (6107.8 * (0.6218851570964247 + Double.parseDouble(dataString[m]) * 0.37811484290357533 / 1000)));
                    double temp = 265.5 * lgPress2[m][i] / (9.5 - lgPress2[m][i]);
                    if (temp > 0.0075) {
                        temp = 237.3 * lgPress2[m][i] / (7.5 - lgPress2[m][i]);
                    }
                    // No clipping is applied, so a line colder than -85 °C plots left of the axis.
                    xm[m][i] = (temp + 85) * spacing + 40.0;
                }
                // 繪製線條
                paint.setStrokeWidth(1f);
                for (int i = 0; i < 85; i++) {
                    canvas.drawLine((float) xm[m][i], y[i], (float) xm[m][i + 1], y[i + 1], paint);
                }
                // Each value is labelled on row 37 (680 hPa), 10 px left of its line, and the unit
                // is placed beside the last line.
                canvas.drawText(dataString[m], (float) (xm[m][37] - 10), y[37], textPaint);
            }
            // 單位標籤
            canvas.drawText("g/kg", (float) (xm[28][37] + 15), y[37], textPaint);

            // 括號內標籤
            canvas.drawText("(0.04)", (float) (xm[0][72] - 10), y[72], textPaint);
            canvas.drawText("(0.2)", (float) (xm[1][72] - 10), y[72], textPaint);
            canvas.drawText("(0.4)", (float) (xm[2][72] - 10), y[72], textPaint);
            canvas.drawText("(0.8)", (float) (xm[3][72] - 10), y[72], textPaint);
        }

        // 繪製乾絕熱線
        if (option.showDryAdiabats) {
            int i, m, n;
            // 上一條線的截斷位置，下一條線未截斷時沿用
            int lastIndex = 0;
            double temp1, lgTemp;
            double[] temp = new double[86];
            double[][] xd = new double[43][86];
            double[][] yd = new double[43][86];
            paint.setColor(0xFFDC6464);
            textPaint.setColor(0xFFDC6464);
            for (m = 0; m < 22; m++) {
                temp1 = m * 5 - 80;
                for (i = 0; i < 86; i++) {
                    temp[i] = Math.exp(Math.log(273.16 + temp1) - 287 * Math.log(1000.0 /
                            (SKEWT_TOP_PRESSURE - i * 10)) / 1004) - 273.16;
                    if (temp[i] < -85) {
                        lastIndex = i;
                        break;
                    }
                    xd[m][i] = (temp[i] + 85) * spacing + 40.0;
                }
                // The end point is moved to x = 40, the left axis. Rows before lastIndex keep
                // their computed columns.
                xd[m][lastIndex] = 40.0;
                for (n = 0; n < lastIndex; n++) {
                    yd[m][n] = y[n];
                }
                // Solves ln(1000/p) = (ln θ - ln 188.16)·1004/287, where 188.16 K is -85 °C, and
                // feeds the result into the row formula to get the exact y of the cut.
                lgTemp = ((Math.log(temp1 + 273.16) - Math.log(188.16000000000003)) *
                        1004 / 287 - Math.log(0.9523809523809523)) * 10 * spacing2 + 30;
                yd[m][lastIndex] = lgTemp;
                yd[m][lastIndex] = height - yd[m][lastIndex];
                paint.setStrokeWidth(0.5f);
                for (n = 0; n < lastIndex; n++) {
                    canvas.drawLine((float) xd[m][n], (float) yd[m][n], (float) xd[m][n + 1],
                            (float) yd[m][n + 1], paint);
                }
            }
            // The 30 and 35 °C lines stay between -85 and 40 °C over the whole 1050–200 hPa range
            // (the 35 line is about 39.3 °C at 1050 hPa), so they are drawn across all 85 segments
            // without cutting.
            for (m = 22; m < 24; m++) {
                temp1 = m * 5 - 80;
                for (i = 85; i >= 0; i--) {
                    temp[i] = Math.exp(Math.log(273.16 + temp1) - 287 * Math.log(1000.0 /
                            (SKEWT_TOP_PRESSURE - i * 10)) / 1004) - 273.16;
                    xd[m][i] = (temp[i] + 85) * spacing + 40.0;
                }
                paint.setStrokeWidth(0.5f);
                for (n = 0; n < 85; n++) {
                    canvas.drawLine((int) xd[m][n], (int) y[n], (int) xd[m][n + 1], (int) y[n + 1], paint);
                }
            }
            for (m = 24; m < 43; m++) {
                temp1 = m * 5 - 80;
                for (i = 85; ; i--) {
                    if (i < 0) {
                        i = lastIndex;
                        break;
                    }
                    temp[i] = Math.exp(Math.log(273.16 + temp1) - 287 * Math.log(1000.0 /
                            (SKEWT_TOP_PRESSURE - i * 10)) / 1004) - 273.16;
                    if (temp[i] > 40) {
                        break;
                    }
                    xd[m][i] = (temp[i] + 85) * spacing + 40.0;
                }
                xd[m][i] = width - 40;
                // Copies the row y values from one row before the cut upward, so the segments from
                // the cut to row 85 have their y set.
                for (n = i - 1; n < 86; n++) {
                    yd[m][n] = y[n];
                }
                lgTemp = ((Math.log(temp1 + 273.16) - Math.log(313.16)) *
                        1004 / 287 - Math.log(0.9523809523809523)) * 10 * spacing2 + 30;
                yd[m][i] = lgTemp;
                yd[m][i] = height - yd[m][i];
                paint.setStrokeWidth(0.5f);
                for (n = i; n < 85; n++) {
                    canvas.drawLine((int) xd[m][n], (int) yd[m][n], (int) xd[m][n + 1],
                            (int) yd[m][n + 1], paint);
                }
                // Kept for the next line, whose cut index falls back to this value if it never
                // exceeds 40 °C.
                lastIndex = i;
            }
            // 標籤
            paint.setColor(0xFFFFFF7D);
            // Labels sit at hard-coded rows on every second line. These indices assume the 86-row
            // grid and the line numbering above, so changing either means retuning them.
            canvas.drawText("-80°", (int) (xd[0][7] - 10), (int) yd[0][7], textPaint);
            canvas.drawText("-70°", (int) (xd[2][14] - 10), (int) yd[2][14], textPaint);
            canvas.drawText("-60°", (int) (xd[4][21] - 10), (int) yd[4][21], textPaint);
            canvas.drawText("-50°", (int) (xd[6][26] - 10), (int) yd[6][26], textPaint);
            canvas.drawText("-40°", (int) (xd[8][32] - 10), (int) yd[8][32], textPaint);
            canvas.drawText("-30°", (int) (xd[10][37] - 10), (int) yd[10][37], textPaint);
            canvas.drawText("-20°", (int) (xd[12][41] - 10), (int) yd[12][41], textPaint);
            canvas.drawText("-10°", (int) (xd[14][45] - 10), (int) yd[14][45], textPaint);
            canvas.drawText("0°", (int) (xd[16][49] - 10), (int) yd[16][49], textPaint);
            canvas.drawText("10°", (int) (xd[18][53] - 10), (int) yd[18][53], textPaint);
            canvas.drawText("20°", (int) (xd[20][56] - 10), (int) yd[20][56], textPaint);
            canvas.drawText("30°", (int) (xd[22][59] - 10), (int) y[59], textPaint);
            canvas.drawText("40°", (int) (xd[24][62] - 10), (int) yd[24][62], textPaint);
            canvas.drawText("50°", (int) (xd[26][65] - 10), (int) yd[26][65], textPaint);
            canvas.drawText("60°", (int) (xd[28][67] - 10), (int) yd[28][67], textPaint);
            canvas.drawText("70°", (int) (xd[30][69] - 10), (int) yd[30][69], textPaint);
            canvas.drawText("80°", (int) (xd[32][71] - 10), (int) yd[32][71], textPaint);
            canvas.drawText("90°", (int) (xd[34][73] - 10), (int) yd[34][73], textPaint);
            canvas.drawText("100°", (int) (xd[36][75] - 10), (int) yd[36][75], textPaint);
            canvas.drawText("110°", (int) (xd[38][77] - 10), (int) yd[38][77], textPaint);
            canvas.drawText("120°", (int) (xd[40][79] - 10), (int) yd[40][79], textPaint);
            canvas.drawText("130°", (int) (xd[42][81] - 10), (int) yd[42][81], textPaint);

            textPaint.setTextSize(12);
            textPaint.setColor(0xFFFFDC64);

            // A second label set sits two row indices higher on the same lines, i.e. 20 hPa lower
            // pressure, just above each degree label.
            canvas.drawText("(14.7)", (int) (xd[0][9] - 10), (int) yd[0][9], textPaint);
            canvas.drawText("(29.6)", (int) (xd[2][16] - 10), (int) yd[2][16], textPaint);
            canvas.drawText("(44.5)", (int) (xd[4][23] - 10), (int) yd[4][23], textPaint);
            canvas.drawText("(59.4)", (int) (xd[6][28] - 10), (int) yd[6][28], textPaint);
            canvas.drawText("(74.3)", (int) (xd[8][34] - 10), (int) yd[8][34], textPaint);
            canvas.drawText("(89.2)", (int) (xd[10][39] - 10), (int) yd[10][39], textPaint);
            canvas.drawText("(104.1)", (int) (xd[12][43] - 10), (int) yd[12][43], textPaint);
            canvas.drawText("(119.0)", (int) (xd[14][47] - 10), (int) yd[14][47], textPaint);
            canvas.drawText("(134.0)", (int) (xd[16][51] - 10), (int) yd[16][51], textPaint);
            canvas.drawText("(148.9)", (int) (xd[18][55] - 10), (int) yd[18][55], textPaint);
            canvas.drawText("(163.8)", (int) (xd[20][58] - 10), (int) yd[20][58], textPaint);
            canvas.drawText("(178.7)", (int) (xd[22][60] - 10), (int) y[60], textPaint);
            canvas.drawText("(193.6)", (int) (xd[24][63] - 10), (int) yd[24][63], textPaint);
            canvas.drawText("(208.5)", (int) (xd[26][66] - 10), (int) yd[26][66], textPaint);
            canvas.drawText("(223.4)", (int) (xd[28][68] - 10), (int) yd[28][68], textPaint);
            canvas.drawText("(238.3)", (int) (xd[30][70] - 10), (int) yd[30][70], textPaint);
            canvas.drawText("(253.4)", (int) (xd[32][72] - 10), (int) yd[32][72], textPaint);
            canvas.drawText("(268.1)", (int) (xd[34][74] - 10), (int) yd[34][74], textPaint);
            canvas.drawText("(283.1)", (int) (xd[36][76] - 10), (int) yd[36][76], textPaint);
            canvas.drawText("(298.0)", (int) (xd[38][78] - 10), (int) yd[38][78], textPaint);
            canvas.drawText("(312.9)", (int) (xd[40][80] - 10), (int) yd[40][80], textPaint);
            canvas.drawText("(327.8)", (int) (xd[42][82] - 10), (int) yd[42][82], textPaint);
        }

        // 繪製標題框
        if (option.showLegend) {
            // The box runs from column 80 (-5 °C) to width-10, and from y = 10 down to 5 px below
            // row 79 (260 hPa). drawSkewTContent writes the station, date and legend lines inside
            // it.
            int m = 80;
            double left = x[m];
            int k = width - 10;
            int[] xXk = new int[]{(int) (1.0 + left), (int) (1.0 + left), k, k};
            int[] yXk = new int[]{(int) y[m - 1] + 5, 10, 10, (int) y[m - 1] + 5};
            // Nothing earlier in this method sets a style, so a new Paint fills here in white. The
            // same path is then stroked in gold, and the shared paint is left in stroke mode for
            // the content.
            paint.setColor(0xFFFFFFFF);
            Path path = new Path();
            path.moveTo(xXk[0], yXk[0]);
            for (int i = 1; i < 4; i++) {
                path.lineTo(xXk[i], yXk[i]);
            }
            path.close();
            canvas.drawPath(path, paint);
            paint.setColor(0xFFF5DC64);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f);
            canvas.drawPath(path, paint);

            String title;
            if (isUpperAir) {
                title = "温度对数压力图解";
            } else {
                title = "模拟温度对数压力图解";
            }
            textPaint.setTextSize(14);
            textPaint.setColor(0xFF506409);
            Rect bounds = new Rect();
            // Measures the title so it is centred between the box edges: x = left + (k - left -
            // textWidth)/2, with the baseline at textHeight + 14.
            textPaint.getTextBounds(title, 0, title.length(), bounds);
            canvas.drawText(title, (int) (left + (k - left - bounds.width()) / 2.0),
                    bounds.height() + 10 + 4, textPaint);
        }
    }

    // ==================== 輔助計算方法 ====================

    private static double[] findSaturationPoint(double highPres, double tjs, double dJs) {
        // Lifts an unsaturated parcel dry-adiabatically to saturation and returns {temperature °C,
        // pressure hPa}. Both its mixing ratio and its potential temperature are held fixed along
        // the way. The search lowers the candidate temperature from the dew point in 0.01 °C
        // steps.
        double[] top = new double[2];
        // The mixing ratio is converted from g/kg to kg/kg for the 0.622 formula below.
        double flzzbJs = 0.001 * mixingRatio(highPres, dJs);
        double jrwJs = potentialTemperature(highPres, tjs);
        double t, es, ymount;
        // 287/1004, the same exponent used in potentialTemperature.
        double te = 0.2858565737051793;
        do {
            dJs += -0.01;
            es = 6.1078 * Math.pow(10, 9.5 * dJs / (265.5 + dJs));
            if (dJs > 0.0075) {
                es = 6.1078 * Math.pow(10, 7.5 * dJs / (237.3 + dJs));
            }
            t = 273.16 + dJs;
            // Solving w = 0.622e/(p-e) for p gives p = e + 0.622e/w, the pressure at which this
            // temperature saturates the parcel. ymount is the potential temperature there, and the
            // loop stops once it reaches the start level's value.
            ymount = Math.pow(1000 / (es + 0.622 * es / flzzbJs), te) * t;
        } while (ymount < jrwJs);
        // Moves back half a step toward the crossing.
        if (ymount > jrwJs) {
            dJs += 0.005;
        }
        // Recovers the pressure from the potential temperature: p = 1000·(T/θ)^(1/te), written in
        // log form.
        ymount = Math.exp(Math.log(1000) + (Math.log(273.16 + dJs) - Math.log(jrwJs)) / te);
        top[0] = dJs;
        top[1] = ymount;
        return top;
    }

    /**
     * Potential temperature in K from pressure in hPa and temperature in °C: 850 hPa and 10 °C
     * give 283.16 × (1000/850)^0.2859 ≈ 296.6 K.
     */
    private static double potentialTemperature(double pp, double t) {
        return (t + 273.16) * Math.pow(1000 / pp, 0.2858565737051793);
    }

    /**
     * Saturation mixing ratio in g/kg at pressure pp for dew point td. Saturation pressure uses
     * ice coefficients, switching to water coefficients above 0.0075 °C. For 20 °C, e ≈ 23.38 hPa;
     * at 1000 hPa this gives 621.885 × 23.38 / (1000 - 8.84) ≈ 14.7 g/kg.
     */
    private static double mixingRatio(double pp, double td) {
        double dJs, ws;
        ws = 6.1078 * Math.pow(10, 9.5 * td / (265.5 + td));
        if (td > 0.0075) {
            ws = 6.1078 * Math.pow(10, 7.5 * td / (237.3 + td));
        }
        dJs = 621.8851570964247 * ws / (pp - ws * 0.37811484290357533);
        return dJs;
    }

    /**
     * Needs both 850 and 500 hPa rows with temperature and dew point. It returns
     * AtmosphereCalc.computeMixedTemperature at 850 minus the same at 500. A missing level or
     * value gives -9999; z500 holds the 500 hPa temperature.
     */
    private static double computeCapIndex(double[] pres, double[] tem, double[] dew) {
        int i, ic850 = 0, ic500 = 0;
        double t850 = 0, z500 = 0, d850 = 0, d500 = 0;
        for (i = 0; i < pres.length; i++) {
            if ((int) pres[i] == 850) {
                ic850 = 1;
                if (Math.abs(tem[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    t850 = tem[i];
                }
                if (Math.abs(dew[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    d850 = dew[i];
                }
            }
            if ((int) pres[i] == 500) {
                ic500 = 1;
                if (Math.abs(tem[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    z500 = tem[i];
                }
                if (Math.abs(dew[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    d500 = dew[i];
                }
            }
        }
        if (ic850 != 0 && ic500 != 0) {
            double tmOf850 = AtmosphereCalc.computeMixedTemperature(t850, 850, d850);
            double tmOf500 = AtmosphereCalc.computeMixedTemperature(z500, 500, d500);
            double ci = tmOf850 - tmOf500;
            return ci;
        }
        return -9999;
    }

    private static double moistAdiabatTemperature(double priz, double tmj1) {
        double a, ews, edi, units;
        // The latent heat falls 2368 J/kg for each °C, so at 20 °C it is 2,452,640.
        a = 2500000 - 2368 * tmj1;               // 水的汽化潜热Lw
        ews = Math.pow(10, 9.5 * tmj1 / (265.5 + tmj1)) * 6.1078;
        if (tmj1 > 0.0075) {
            ews = Math.pow(10, 7.5 * tmj1 / (237.3 + tmj1)) * 6.1078;
        }
        // Saturation mixing ratio in kg/kg at this pressure and temperature.
        edi = 0.622 * ews / (priz - ews);
        // Potential temperature of the dry-air part, using p-e, multiplied by exp(L·ws/(1004·T)).
        // The result stays constant along a moist adiabat, which is how the callers match points
        // on one curve.
        units = Math.pow(1000 / (priz - ews), 0.2858565737051793) * (273.16 + tmj1);
        units = units * Math.exp(a * edi / (1004 * (273.16 + tmj1)));
        return units;
    }

    /**
     * 查找特定氣壓下達到特定濕絕熱值的溫度值，低於 -84.5℃ 時返回 -9999
     */
    private static double findTempAtMoistValue(double moistTemperature, double ppp) {
        // Steps upward from -84.5 °C, so -9999 also marks a moist adiabat that is colder than the
        // chart at this pressure.
        double valueMin = -84.5;
        double valueAdd = 0.1;
        double valueMax = -9999;
        double newValue = valueMin;
        double temp = moistAdiabatTemperature(ppp, valueMin);
        // If the coldest allowed temperature already exceeds the target, no temperature on the
        // chart matches, and -9999 is returned.
        if (temp > moistTemperature) {
            newValue = valueMax;
        } else {
            // Steps up 0.1 °C at a time. This relies on the moist value rising with temperature at
            // a fixed pressure.
            do {
                newValue = newValue + valueAdd;
                temp = moistAdiabatTemperature(ppp, newValue);
            } while (temp < moistTemperature);
            temp = moistAdiabatTemperature(ppp, newValue);
            // Interpolates linearly between the last two steps. Values 340 at T-0.1 and 341 at T,
            // with a target of 340.4, give T-0.1 + 0.04 = T-0.06.
            if (temp > moistTemperature) {
                double s = (moistTemperature - moistAdiabatTemperature(ppp, newValue - valueAdd)) * valueAdd
                        / (moistAdiabatTemperature(ppp, newValue) - moistAdiabatTemperature(ppp, newValue - valueAdd));
                newValue = s + (newValue - valueAdd);
            }
        }
        return newValue;
    }

    /**
     * 查找 -85℃ 時濕絕熱值達到給定值的氣壓
     */
    private static double findPressureLevel(double tem) {
        // Steps up from 1050 hPa, 1 hPa at a time, until the -85 °C moist value reaches the
        // target, then interpolates within the last step. The search relies on that value growing
        // as pressure falls.
        double f = 1050, fAdd = 1;
        do {
            f -= fAdd;
        } while (moistAdiabatTemperature(f, -85) < tem);
        if (moistAdiabatTemperature(f, -85) > tem) {
            return f + fAdd - (tem - moistAdiabatTemperature(f + fAdd, -85)) * fAdd
                    / (moistAdiabatTemperature(f, -85) - moistAdiabatTemperature(f + fAdd, -85));
        }
        return f;
    }

    /**
     * K index: (T850 - T500) + Td850 - (T700 - Td700). For example, T850 = 20, T500 = -10, Td850 =
     * 15, T700 = 8, Td700 = 2 gives 30 + 15 - 6 = 39. Levels are matched by truncating the
     * pressure to int. If any required level or value is missing, the result is -9999.
     */
    private static double computeStabilityIndex(double[] pre, double[] temp, double[] dew) {
        int i, i500 = 0, i700 = 0, ittd = 0;
        double t5 = 0, t7 = 0, t8 = 0, td7 = 0, td8 = 0;
        for (i = 0; i < pre.length - 1; i++) {
            if ((int) pre[i] == 500) {
                i500 = 1;
                if (Math.abs(temp[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    t5 = temp[i];
                }
            }
            if ((int) pre[i] == 700) {
                i700 = 1;
                if (Math.abs(temp[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    t7 = temp[i];
                }
                if (Math.abs(dew[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    td7 = dew[i];
                }
            }
            if ((int) pre[i] == 850) {
                ittd = 1;
                if (Math.abs(temp[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    t8 = temp[i];
                }
                if (Math.abs(dew[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    td8 = dew[i];
                }
            }
        }
        if (i500 != 0 && i700 != 0 && ittd != 0) {
            double ymount = (t8 - t5) + td8 - t7 + td7;
            return ymount;
        }
        return -9999;
    }

    /**
     * 沙氏指數 SSI
     */
    private static double computeLiftDifference(double[] pres, double[] tem, double tjy, double tjj) {
        // SSI: the 500 hPa temperature minus the temperature the moist adiabat reaches at 500 hPa.
        // That adiabat passes through the given point, which the caller sets to the condensation
        // point. An 850 hPa row must exist with a temperature, and the array lengths must match,
        // or the result is -9999.
        int i, i850 = 0, i500 = 0;
        double TM = 0, TD = 0;
        double liftResult = 0, t5 = 0;
        if (pres.length != tem.length) {
            return -9999;
        }
        for (i = 0; i < pres.length - 1; i++) {
            if ((int) pres[i] == 500) {
                i500 = 1;
                if (Math.abs(tem[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    t5 = tem[i];
                }
            }
            if ((int) pres[i] == 850) {
                i850 = 1;
                if (Math.abs(tem[i] - 9999) < 0.0001) {
                    return -9999;
                }
            }
        }
        if (i500 != 0 && i850 != 0) {
            // TM is the moist value through the given point. TD is the temperature with the same
            // value at 500 hPa.
            TM = moistAdiabatTemperature(tjy, tjj);
            TD = findTempAtMoistValue(TM, 500);
            liftResult = t5 - TD;
            return liftResult;
        }
        return -9999;
    }

    /**
     * 威脅指數 SW
     */
    private static double computeMultiLevelIndex(double[] pres, double[] tem, double[] dew, double[] fs, double[] dir) {
        // Reads temperature, speed and direction at 500 hPa, plus dew point as well at 850 hPa.
        // Any missing value or level gives -9999; otherwise the result comes from
        // AtmosphereCalc.computeComfortIndex.
        int i, i850 = 0, i500 = 0;
        double tjs = 0, t85 = 0, d85 = 0, fs50 = 0, fs85 = 0, fx50 = 0, fx85 = 0;
        for (i = 0; i < pres.length; i++) {
            if ((int) pres[i] == 500) {
                i500 = 1;
                if (Math.abs(tem[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    tjs = tem[i];
                }
                if (Math.abs(fs[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    fs50 = fs[i];
                }
                if (Math.abs(dir[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    fx50 = dir[i];
                }
            }
            if ((int) pres[i] == 850) {
                i850 = 1;
                if (Math.abs(tem[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    t85 = tem[i];
                }
                if (Math.abs(dew[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    d85 = dew[i];
                }
                if (Math.abs(fs[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    fs85 = fs[i];
                }
                if (Math.abs(dir[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    fx85 = dir[i];
                }
            }
        }
        if (i500 != 0 && i850 != 0) {
            return AtmosphereCalc.computeComfortIndex(d85, t85, tjs, fs85, fx85, fs50, fx50);
        }
        return -9999;
    }

    /**
     * 理查遜數 RI
     */
    private static double computeTwoLevelIndex(double[] pres, double[] tem, double[] ymount, double[] ww) {
        // The caller passes wind speed as ymount and wind direction as ww. Temperature, speed and
        // direction are read at 500 and 850 hPa. Any missing value gives -9999; otherwise the
        // result comes from AtmosphereCalc.computeCoefficient.
        int i, i850 = 0, i500 = 0;
        double ymountOne = 0, wsJs = 0, z85 = 0, d5 = 0, t5 = 0, z50 = 0;
        for (i = 0; i < pres.length; i++) {
            if ((int) pres[i] == 500) {
                i500 = 1;
                if (Math.abs(tem[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    ymountOne = tem[i];
                }
                if (Math.abs(ymount[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    wsJs = ymount[i];
                }
                if (Math.abs(ww[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    z50 = ww[i];
                }
            }
            if ((int) pres[i] == 850) {
                i850 = 1;
                if (Math.abs(tem[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    z85 = tem[i];
                }
                if (Math.abs(ymount[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    t5 = ymount[i];
                }
                if (Math.abs(ww[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    d5 = ww[i];
                }
            }
        }
        if (i500 != 0 && i850 != 0) {
            return AtmosphereCalc.computeCoefficient(ymountOne, z85, z50, d5, wsJs, t5);
        }
        return -9999;
    }

    /**
     * 指定層到 300hPa 的垂直風切變大小
     */
    private static double computeSingleLevelIndexWithShear(int pp, double[] pre, double[] hh, double[] ws, double[] wd) {
        // Reads height, speed and direction at level pp and at 300 hPa, then hands them to
        // AtmosphereCalc.computeDistanceBetweenPoints. A missing level or value gives -9999.
        int i, i500 = 0, i300 = 0;
        double z5 = 0, t5 = 0, fs5 = 0, ymount = 0, z3 = 0, t3 = 0, fs3 = 0;
        for (i = 0; i < pre.length; i++) {
            if ((int) pre[i] == pp) {
                i500 = 1;
                if (Math.abs(hh[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    z5 = hh[i];
                }
                if (Math.abs(ws[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    t5 = ws[i];
                }
                if (Math.abs(wd[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    fs5 = wd[i];
                }
            }
            if ((int) pre[i] == 300) {
                i300 = 1;
                if (Math.abs(hh[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    z3 = hh[i];
                }
                if (Math.abs(ws[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    t3 = ws[i];
                }
                if (Math.abs(wd[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    fs3 = wd[i];
                }
            }
        }
        if (i500 != 0 && i300 != 0) {
            ymount = AtmosphereCalc.computeDistanceBetweenPoints(fs5, t5, z5, fs3, t3, z3);
            return ymount;
        }
        return -9999;
    }

    /**
     * 指定層到 300hPa 的垂直風切變方向
     */
    private static double computeSingleLevelIndex(int pp, double[] pre, double[] hh, double[] ws) {
        // The caller passes wind speed as hh and wind direction as ws, so t5 and t3 are speeds
        // while z5 and z3 are directions, at pp and 300 hPa. A missing level or value gives -9999.
        int i, i500 = 0, i300 = 0;
        double t5 = 0, z5 = 0, z3 = 0, t3 = 0;
        for (i = 0; i < pre.length; i++) {
            if ((int) pre[i] == pp) {
                i500 = 1;
                if (Math.abs(hh[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    t5 = hh[i];
                }
                if (Math.abs(ws[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    z5 = ws[i];
                }
            }
            if ((int) pre[i] == 300) {
                i300 = 1;
                if (Math.abs(hh[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    z3 = hh[i];
                }
                if (Math.abs(ws[i] - 9999) < 0.0001) {
                    return -9999;
                } else {
                    t3 = ws[i];
                }
            }
        }
        if (i500 != 0 && i300 != 0) {
            // The direction and speed pairs at both levels go to
            // AtmosphereCalc.computeAngleBetweenPoints.
            return AtmosphereCalc.computeAngleBetweenPoints(z5, t5, t3, z3);
        }
        return -9999;
    }
}
