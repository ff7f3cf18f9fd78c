/*
 * Converts latitude and longitude values into display strings and checks typed coordinate input.
 * Formatting prints the absolute value with two decimals and chooses the hemisphere letter from
 * the sign, with zero counted as north or east. Validation reports each failure to the user
 * through a toast before returning false. Every method is static and creates its own
 * DecimalFormat, so no state is shared between calls.
 */
package com.example.testandroid.androidapp.utils;

import android.content.Context;

import java.text.DecimalFormat;

/**
 * 经纬度相关
 */

public final class CoordinateFormat {

    /**
     * 获取分钟数,小数值
     */
    public static int parseMinutes(String valuestr) {
        // Empty or non-numeric text gives 0. Numeric text is clamped to 0..59 and truncated toward
        // zero: "12.8" gives 12, "75" gives 59 and "-3" gives 0.
        int value = 0;
        if (!"".equals(valuestr) && NumberChecker.isNumeric(valuestr)) {
            double valued = Double.parseDouble(valuestr);
            if (valued >= 59d) {
                return 59;
            }
            if (valued <= 0d) {
                return 0;
            }
            return (int) valued;
        }
        return value;
    }

    /**
     * 输出位置---xx.xx°N--xx.xx°S
     */
    public static String formatLatitude(double lat) {
        // The "##0.00" pattern keeps at least one integer digit and two decimals. For example,
        // -23.456 gives 23.46°S and 0.5 gives 0.50°N.
        DecimalFormat df = new DecimalFormat("##0.00");
        String deglat = df.format(Math.abs(lat));
        String destr = null;
        if (lat >= 0) {
            //北纬
            destr = deglat + "°N";
        } else {
            //南纬
            destr = deglat + "°S";
        }
        return destr;
    }


    /**
     * 转换显示位置数据
     *
     * @param lat 维度
     * @param lng 经度
     * @return ---xx°N--121°E
     */
    public static String formatCoordinates(double lat, double lng) {
        // Joins the two parts with two spaces, so (31.2, -121.5) gives "31.20°N  121.50°W".
        DecimalFormat df = new DecimalFormat("##0.00");
        String destr = null;
        String deglat = df.format(Math.abs(lat));
        String deglng = df.format(Math.abs(lng));
        if (lat >= 0) {
            //北纬
            destr = deglat + "°N";
        } else {
            //南纬
            destr = deglat + "°S";
        }
        destr += "  ";
        if (lng >= 0) {
            //东经
            destr += deglng + "°E";
        } else {
            //西经
            destr += deglng + "°W";
        }
        return destr;
    }


    /**
     * 转换显示位置数据---大于180则换算
     *
     * @param lat 维度
     * @param lng 经度
     * @return ---xx°N--121°E
     */
    public static String formatCoordinatesWrapped(double lat, double lng) {
        DecimalFormat df = new DecimalFormat("##0.00");
        String destr = null;
        // Longitudes above 180 are shifted down by 360 before formatting, so 250 becomes -110 and
        // prints as 110.00°W. Values at or below 180 pass through unchanged.
        if (lng > 180) {
            lng = lng - 360;
        }
        String deglat = df.format(Math.abs(lat));
        String deglng = df.format(Math.abs(lng));
        if (lat >= 0) {
            //北纬
            destr = deglat + "°N";
        } else {
            //南纬
            destr = deglat + "°S";
        }
        // The longitude part is appended directly after the latitude part, with no spacing between
        // them.
        if (lng >= 0) {
            //东经
            destr += deglng + "°E";
        } else {
            //西经
            destr += deglng + "°W";
        }
        return destr;
    }


    /**
     * 验证经纬度数据
     * @param type---0纬度---1经度
     */
    public static boolean validateCoordinate(Context context, String valuestr, int type) {
        // type selects both the label and the range: 0 means latitude in -90..90 and 1 means
        // longitude in -180..180. Any other type returns false without showing a toast.
        boolean isok = false;
        String title = "";
        if (type == 0) {
            //纬度
            title = "纬度";
        } else if (type == 1) {
            //经度
            title = "经度";
        } else {
            return false;
        }
        // Empty text is tested before the numeric check. Each failure shows one toast naming the
        // field and then returns false.
        if ("".equals(valuestr)) {
            ToastUtils.showToast(context, title + "不能为空");
            return false;
        } else if (!NumberChecker.isNumeric(valuestr)) {
            //非数字
            ToastUtils.showToast(context, title + "格式不正确");
            return false;
        } else {
            //验证经纬度数字格式——过界判断
            double valued = Double.parseDouble(valuestr);
            // The range is chosen from title, which was fixed by type above. The bounds are
            // inclusive, so 90 and -180 both pass.
            if ("经度".equals(title)) {
                if (valued >= -180 && valued <= 180) {
                    isok = true;
                } else {
                    //经度范围不正确
                    ToastUtils.showToast(context, title + "范围不正确");
                    return false;
                }
            } else if ("纬度".equals(title)) {
                if (valued >= -90 && valued <= 90) {
                    isok = true;
                } else {
                    //纬度范围不正确
                    ToastUtils.showToast(context, title + "范围不正确");
                    return false;
                }
            }
        }
        return isok;
    }

    /**
     * 输出位置---BB°W--BB°E
     *
     * @param lng 经度
     */
    public static String formatLongitude(double lng) {
        // Uses the same scheme as formatLatitude with E and W. For example, -0.004 formats as
        // 0.00°W because the sign is tested on the unrounded value.
        DecimalFormat df = new DecimalFormat("##0.00");
        String destr = null;
        String deglng = df.format(Math.abs(lng));
        if (lng >= 0) {
            //东经
            destr = deglng + "°E";
        } else {
            //西经
            destr = deglng + "°W";
        }
        return destr;
    }


}
