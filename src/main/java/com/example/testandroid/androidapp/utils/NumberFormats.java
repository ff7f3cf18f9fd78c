/*
 * Formats doubles or numeric strings to fixed one or two decimal places through shared
 * DecimalFormat instances. It also rounds a double half-up to two places through BigDecimal.
 */
package com.example.testandroid.androidapp.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class NumberFormats {
    /**
     * "#0.00" keeps at least one integer digit and exactly two decimals, so 0.5 prints "0.50" and
     * 3 prints "3.00".
     */
    private static DecimalFormat twoDecimalFormat = new DecimalFormat("#0.00");
    private static DecimalFormat oneDecimalFormat = new DecimalFormat("#0.0");
    private static DecimalFormat threeDecimalFormat = new DecimalFormat("#0.000");

    public static String formatTwoDecimal(double value) {
        return twoDecimalFormat.format(value);
    }
    /**
     * Non-numeric text makes Double.parseDouble throw a NumberFormatException, which reaches the
     * caller.
     */
    public static String formatTwoDecimalString(String txt) {
        double  value =Double.parseDouble(txt);
        return twoDecimalFormat.format(value);
    }

    public static String formatOneDecimal(double value) {
        return oneDecimalFormat.format(value);
    }
    public static String formatOneDecimalString(String txt) {
        double  value =Double.parseDouble(txt);
        return oneDecimalFormat.format(value);
    }
    /**
     * 四舍五入保留两位小数
     * @param value 需要处理的数字
     * @return 四舍五入保留两位小数之后的数值
     */
    public static double roundTwoDecimals(double value) {
        // new BigDecimal(double) keeps the exact binary value. Because of that, 2.675 is stored
        // just below the half point and rounds to 2.67.
        BigDecimal bd = new BigDecimal(value);
        return bd.setScale(2, RoundingMode.HALF_UP).doubleValue(); // 先转换为 BigDecimal再进行四舍五入
    }
}
