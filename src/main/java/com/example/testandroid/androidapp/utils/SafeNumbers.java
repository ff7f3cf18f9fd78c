/*
 * Rounds numbers for display and turns parse failures into a caller-supplied default instead of an
 * exception. It also tests whether text parses as a BigDecimal.
 */
package com.example.testandroid.androidapp.utils;

import java.math.BigDecimal;

public final class SafeNumbers {

    //四舍五入保留一位小数
    public static String roundToOneDecimal(double d) {
        try {
            // Math.round rounds halves toward positive infinity, so 1.25 gives "1.3" and -1.25
            // gives "-1.2".
            return String.valueOf(Math.round(d * 10) / 10.0);
        } catch (Exception localException) {
        }
        return null;
    }


    public static String roundIntWithSuffix(String d, String dw, String defa) {
        try {
            // Null or non-numeric d lands in the catch and returns defa. Otherwise the rounded
            // integer is joined to dw, so ("7.6", "km", "-") gives "8km".
            return (int) Math.round(Double.parseDouble(d)) + dw;
        } catch (Exception localException) {
        }
        return defa;
    }


    public static String roundOneDecimalWithSuffix(String d, String dw, String defa) {
        try {
            // ("7.64", "m", "") gives "7.6m", using the same half-up rounding at one decimal.
            return Math.round(Double.parseDouble(d) * 10) / 10.0 + dw;
        } catch (Exception localException) {
        }
        return defa;
    }

    public static boolean isDecimal(String str) {
        boolean isok = false;
        try {
            // Only whether the constructor throws matters; the parsed value is discarded. "1e3"
            // and "-0.5" pass, while null or empty text gives false.
            BigDecimal bd = new BigDecimal(str);
            isok = true;
        } catch (Exception ea) {
        }
        return isok;
    }
}
