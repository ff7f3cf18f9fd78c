/*
 * Maps weather to drawable resource ids through a 100-entry table indexed by present-weather code
 * 0..99. Weather text and past-weather digits are first turned into such a code by lookup arrays
 * and then resolved through the same table. When no icon applies, each path returns -1.
 */
package com.example.testandroid.androidapp.utils;

import com.example.testandroid.androidapp.R;

/**
 * Looks up weather icon drawables by index; returns -1 for an
 * index outside the table.
 */
public final class WeatherIconUtils
{

    public static int getIconResId(int i)
    {
        int j = -1;
        try
        {
            // A negative index or one above 99 throws ArrayIndexOutOfBoundsException, which is
            // caught so j stays -1.
            j = iconResIds[i];
        }
        catch(Exception exception)
        {
            return j;
        }
        return j;
    }

    /**
     * Entry i is the icon for code i, so the order must stay aligned with the codes in TEXT_CODES
     * and PAST_CODES.
     */
    private static int iconResIds[] = {
        R.drawable.cwws00, R.drawable.cwws01, R.drawable.cwws02, R.drawable.cwws03, R.drawable.cwws04, R.drawable.cwws05, R.drawable.cwws06, R.drawable.cwws07, R.drawable.cwws08, R.drawable.cwws09, 
        R.drawable.cwws10, R.drawable.cwws11, R.drawable.cwws12, R.drawable.cwws13, R.drawable.cwws14, R.drawable.cwws15, R.drawable.cwws16, R.drawable.cwws17, R.drawable.cwws18, R.drawable.cwws19, 
        R.drawable.cwws20, R.drawable.cwws21, R.drawable.cwws22, R.drawable.cwws23, R.drawable.cwws24, R.drawable.cwws25, R.drawable.cwws26, R.drawable.cwws27, R.drawable.cwws28, R.drawable.cwws29, 
        R.drawable.cwws30, R.drawable.cwws31, R.drawable.cwws32, R.drawable.cwws33, R.drawable.cwws34, R.drawable.cwws35, R.drawable.cwws36, R.drawable.cwws37, R.drawable.cwws38, R.drawable.cwws39, 
        R.drawable.cwws40, R.drawable.cwws41, R.drawable.cwws42, R.drawable.cwws43, R.drawable.cwws44, R.drawable.cwws45, R.drawable.cwws46, R.drawable.cwws47, R.drawable.cwws48, R.drawable.cwws49, 
        R.drawable.cwws50, R.drawable.cwws51, R.drawable.cwws52, R.drawable.cwws53, R.drawable.cwws54, R.drawable.cwws55, R.drawable.cwws56, R.drawable.cwws57, R.drawable.cwws58, R.drawable.cwws59, 
        R.drawable.cwws60, R.drawable.cwws61, R.drawable.cwws62, R.drawable.cwws63, R.drawable.cwws64, R.drawable.cwws65, R.drawable.cwws66, R.drawable.cwws67, R.drawable.cwws68, R.drawable.cwws69, 
        R.drawable.cwws70, R.drawable.cwws71, R.drawable.cwws72, R.drawable.cwws73, R.drawable.cwws74, R.drawable.cwws75, R.drawable.cwws76, R.drawable.cwws77, R.drawable.cwws78, R.drawable.cwws79, 
        R.drawable.cwws80, R.drawable.cwws81, R.drawable.cwws82, R.drawable.cwws83, R.drawable.cwws84, R.drawable.cwws85, R.drawable.cwws86, R.drawable.cwws87, R.drawable.cwws88, R.drawable.cwws89, 
        R.drawable.cwws90, R.drawable.cwws91, R.drawable.cwws92, R.drawable.cwws93, R.drawable.cwws94, R.drawable.cwws95, R.drawable.cwws96, R.drawable.cwws97, R.drawable.cwws98, R.drawable.cwws99
    };
    private static String iconNames[] = new String[0];


    /**
     * Icon of a weather text ("晴", "小雨", "雷阵雨"...): the first word of TEXTS found in it gives
     * its present-weather code; -1 when none is.
     */
    public static int getIconResId(String text)
    {
        // Order decides the match: the first entry contained in text wins, so "雷阵雨" gives 95
        // through "雷" before "阵雨" is tried, "雨夹雪" gives 68 before "雨" or "雪", and "小雨转多云" gives
        // 61. Null text skips the loop.
        for(int i = 0; text != null && i < TEXTS.length; i++)
            if(text.contains(TEXTS[i]))
                return getIconResId(TEXT_CODES[i]);
        return -1;
    }

    /**
     * Past weather W1/W2 (0..9) drawn with the present-weather icon of the same kind.
     */
    public static int getPastIconResId(int w)
    {
        // W = 8 gives PAST_CODES[8] = 80, the same icon as "阵雨"; values outside 0..9 return -1
        // without reaching the table.
        return w < 0 || w > 9 ? -1 : getIconResId(PAST_CODES[w]);
    }

    /**
     * Must stay the same length as TEXT_CODES (25 entries), with position i of each describing the
     * same weather; longer, more specific words sit before the shorter words they contain.
     */
    private static final String TEXTS[] = {"雷", "冰雹", "雨夹雪", "冻雨", "阵雨", "暴雨", "大雨", "中雨", "小雨", "毛毛雨", "雨",
        "阵雪", "暴雪", "大雪", "中雪", "小雪", "雪", "沙尘暴", "扬沙", "浮尘", "霾", "雾", "阴", "多云", "晴"};
    private static final int TEXT_CODES[] = {95, 89, 68, 66, 80, 65, 65, 63, 61, 51, 61,
        85, 75, 75, 73, 71, 71, 31, 7, 6, 5, 45, 3, 2, 0};
    private static final int PAST_CODES[] = {0, 2, 3, 31, 45, 51, 61, 71, 80, 95};

}
