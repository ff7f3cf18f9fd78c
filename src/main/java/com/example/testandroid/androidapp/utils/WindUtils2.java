/*
 * Converts wind data into display values. u/v components become a speed √(u²+v²), a direction 270
 * − atan2(v,u) in degrees and an icon from windIconIds, and Chinese 16-point compass names become
 * degrees. String variants parse with Double.parseDouble and return a default on failure.
 * getWindIcon, getWindIconFromString, showWindArrow and getBeaufortIcon pick icons by the same
 * clamp-and-halve indexing.
 */
package com.example.testandroid.androidapp.utils;

import android.widget.ImageView;

import com.example.testandroid.androidapp.R;

import java.util.Objects;

public final class WindUtils2 {
    /**
     * 37 icons indexed 0–36: indices 0 and 1 serve speeds 1 and 2, and each index i ≥ 2 serves
     * speeds 2i−1 and 2i.
     */
    public static final int[] windIconIds = new int[]{R.drawable.icon_ws01, R.drawable.icon_ws02, R.drawable.icon_ws04, R.drawable.icon_ws06, R.drawable.icon_ws08, R.drawable.icon_ws10, R.drawable.icon_ws12, R.drawable.icon_ws14, R.drawable.icon_ws16, R.drawable.icon_ws18, R.drawable.icon_ws20, R.drawable.icon_ws22, R.drawable.icon_ws24, R.drawable.icon_ws26, R.drawable.icon_ws28, R.drawable.icon_ws30, R.drawable.icon_ws32, R.drawable.icon_ws34, R.drawable.icon_ws36, R.drawable.icon_ws38, R.drawable.icon_ws40, R.drawable.icon_ws42, R.drawable.icon_ws44, R.drawable.icon_ws46, R.drawable.icon_ws48, R.drawable.icon_ws50, R.drawable.icon_ws52, R.drawable.icon_ws54, R.drawable.icon_ws56, R.drawable.icon_ws58, R.drawable.icon_ws60, R.drawable.icon_ws62, R.drawable.icon_ws64, R.drawable.icon_ws66, R.drawable.icon_ws68, R.drawable.icon_ws70, R.drawable.icon_ws72};

    /**
     * Upper bounds are inclusive: 5.4 gives 3 and 5.41 gives 4; anything above 61.2 gives 18.
     */
    public static int getBeaufortLevel(double windSpeed) {
        return windSpeed >= 0.0D && windSpeed <= 0.2D ? 0 : (windSpeed > 0.2D && windSpeed <= 1.5D ? 1 : (windSpeed > 1.5D && windSpeed <= 3.3D ? 2 : (windSpeed > 3.3D && windSpeed <= 5.4D ? 3 : (windSpeed > 5.4D && windSpeed <= 7.9D ? 4 : (windSpeed > 7.9D && windSpeed <= 10.7D ? 5 : (windSpeed > 10.7D && windSpeed <= 13.8D ? 6 : (windSpeed > 13.8D && windSpeed <= 17.1D ? 7 : (windSpeed > 17.1D && windSpeed <= 20.7D ? 8 : (windSpeed > 20.7D && windSpeed <= 24.4D ? 9 : (windSpeed > 24.4D && windSpeed <= 28.4D ? 10 : (windSpeed > 28.4D && windSpeed <= 32.6D ? 11 : (windSpeed > 32.6D && windSpeed <= 36.9D ? 12 : (windSpeed > 36.9D && windSpeed <= 41.4D ? 13 : (windSpeed > 41.4D && windSpeed <= 46.1D ? 14 : (windSpeed > 46.1D && windSpeed <= 50.9D ? 15 : (windSpeed > 50.9D && windSpeed <= 56.0D ? 16 : (windSpeed > 56.0D && windSpeed <= 61.2D ? 17 : 18)))))))))))))))));
    }

    public static int getWindIcon(int wind) {
        wind = wind > 72 ? 72 : wind;
        wind = wind <= 0 ? 1 : wind;
        // Speeds 1 and 2 index directly; from 3 on, (w+1)/2 pairs speeds, so 3 and 4 → 2 and 72 →
        // 36. Zero and negative values show the speed-1 icon.
        return wind <= 2 ? windIconIds[wind - 1] : windIconIds[(wind + 1) / 2];
    }

    public static int getWindIconFromString(String wind) {
        // Rounds half up, so "2.5" becomes 3; a null or non-numeric string throws out of this
        // method, unlike the text helpers below.
        int speed = Math.round(Float.parseFloat(wind));
        speed = speed > 72 ? 72 : speed;
        speed = speed <= 0 ? 1 : speed;
        return speed <= 2 ? windIconIds[speed - 1] : windIconIds[(speed + 1) / 2];
    }

    public static String getWindSpeedText(double u, double v) {
        String result = "";

        try {
            // Rounded but kept as a double, so u=3, v=4 yields "5.0".
            result = String.valueOf((double)Math.round(Math.sqrt(u * u + v * v)));
        } catch (Exception e) {
        }

        return result;
    }

    public static String getWindSpeedTextFromString(String uStr, String vStr) {
        String result = "";

        try {
            // Null or non-numeric input is caught and leaves the result empty.
            double u = Double.parseDouble(uStr);
            double v = Double.parseDouble(vStr);
            result = String.valueOf((double)Math.round(Math.sqrt(u * u + v * v)));
        } catch (Exception e) {
        }

        return result;
    }

    public static void showWindArrow(ImageView imageView, double u, double v) {
        // u=1, v=0 gives 270 and u=0, v=1 gives 180; the angle ranges over [90, 450).
        double arrowRotation = 270.0D - Math.atan2(v, u) * 180.0D / Math.PI;
        int speedValue = (int)Math.round(Math.sqrt(u * u + v * v));
        speedValue = speedValue > 72 ? 72 : speedValue;
        speedValue = speedValue <= 0 ? 1 : speedValue;
        int iconId = speedValue <= 2 ? windIconIds[speedValue - 1] : windIconIds[(speedValue + 1) / 2];
        imageView.setImageResource(iconId);
        imageView.setRotation((float)arrowRotation);
    }

    /**
     * Draws the arrow from the text components. When either is null or not a number, the view is
     * left as it is.
     */
    public static void showWindArrowFromString(ImageView imageView, String uStr, String vStr) {
        double u;
        double v;
        try {
            u = Double.parseDouble(uStr);
            v = Double.parseDouble(vStr);
        } catch (NullPointerException | NumberFormatException e) {
            return;
        }
        showWindArrow(imageView, u, v);
    }

    public static double getWindSpeedValue(double u, double v) {
        double result = -9999.0D;

        try {
            result = Math.sqrt(u * u + v * v);
        } catch (Exception e) {
        }

        return result;
    }

    public static float getDirectionDegrees(String dirStr) {
        float result = 0.0F;
        // Sixteen compass names in 22.5° steps clockwise from 北; null or an unmatched string
        // returns 0, the same as 北.
        if (Objects.equals("北", dirStr)) {
            result = 0.0F;
        } else if (Objects.equals("北北东", dirStr)) {
            result = 22.5F;
        } else if (Objects.equals("东北", dirStr)) {
            result = 45.0F;
        } else if (Objects.equals("东北东", dirStr)) {
            result = 67.5F;
        } else if (Objects.equals("东", dirStr)) {
            result = 90.0F;
        } else if (Objects.equals("东南东", dirStr)) {
            result = 112.5F;
        } else if (Objects.equals("东南", dirStr)) {
            result = 135.0F;
        } else if (Objects.equals("南南东", dirStr)) {
            result = 157.5F;
        } else if (Objects.equals("南", dirStr)) {
            result = 180.0F;
        } else if (Objects.equals("南南西", dirStr)) {
            result = 202.5F;
        } else if (Objects.equals("西南", dirStr)) {
            result = 225.0F;
        } else if (Objects.equals("西南西", dirStr)) {
            result = 247.5F;
        } else if (Objects.equals("西", dirStr)) {
            result = 270.0F;
        } else if (Objects.equals("西北西", dirStr)) {
            result = 292.5F;
        } else if (Objects.equals("西北", dirStr)) {
            result = 315.0F;
        } else if (Objects.equals("北北西", dirStr)) {
            result = 337.5F;
        }

        return result;
    }

    public static String getWindAngleText(String uStr, String vStr) {
        String result = "";

        try {
            double u = Double.parseDouble(uStr);
            double v = Double.parseDouble(vStr);
            double angle = 270.0D - Math.atan2(v, u) * 180.0D / Math.PI;
            // Unrounded, so "1" and "0" give "270.0"; a parse failure returns an empty string.
            result = String.valueOf(angle);
        } catch (Exception e) {
        }

        return result;
    }

    public static double getWindAngle(String uStr, String vStr) {
        double angle = 0.0D;

        try {
            double u = Double.parseDouble(uStr);
            double v = Double.parseDouble(vStr);
            // Successful results lie in [90, 450), so a return of 0.0 arises only from a failed
            // parse.
            angle = 270.0D - Math.atan2(v, u) * 180.0D / Math.PI;
        } catch (Exception e) {
        }

        return angle;
    }

    public static int getBeaufortIcon(double u, double v) {
        int speedValue = (int)Math.round(Math.sqrt(u * u + v * v));
        int index = 1;
        // The rounded magnitude is never negative, so this picks the same indices as getWindIcon:
        // 0 and 1 → 0, 2 → 1, 3–72 → (s+1)/2, and above 72 → 36.
        if (speedValue != 0 && speedValue != 1) {
            if (speedValue == 2) {
                index = 1;
            } else if (speedValue >= 3 && speedValue <= 72) {
                index = (speedValue + 1) / 2;
            } else {
                index = 36;
            }
        } else {
            index = 0;
        }

        int iconRes = windIconIds[index];
        return iconRes;
    }

    public static int getWindAngleInt(double u, double v) {
        // The cast truncates toward zero, so 180.9 becomes 180.
        return (int)(270.0D - Math.atan2(v, u) * 180.0D / Math.PI);
    }
}
