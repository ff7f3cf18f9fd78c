// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which is not served: Utils.
package com.github.mikephil.charting.utils;

import java.text.DecimalFormat;

public final class Utils {
    private Utils() {
    }

    /** The number with digitCount decimals, grouped by thousands when separateThousands. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        StringBuilder pattern = new StringBuilder(separateThousands ? "#,##0" : "0");
        if (digitCount > 0) pattern.append('.');
        for (int i = 0; i < digitCount; i++) pattern.append('0');
        return new DecimalFormat(pattern.toString()).format(number);
    }
}
