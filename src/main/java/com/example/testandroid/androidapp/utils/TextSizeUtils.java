/*
 * Sets TextView sizes in dp from the length of the text to be shown, shrinking as the text gets
 * longer, and gives an EditText a hint drawn at a fixed 15dp.
 */
package com.example.testandroid.androidapp.utils;

import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

public final class TextSizeUtils
{

    /**
     * Sizes are in dp, and null or empty text leaves the size unchanged. For example,
     * "12345" gets 12dp and anything over six characters gets 10dp.
     */
    public static void setTextSizeByLength(TextView textView, String s)
    {
        if(s == null || s.length() == 0)
            return;
        if(s.length() <= 3)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F);
        else
            if(s.length() <= 4)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F);
            else
                if(s.length() <= 5)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F);
                else
                    if(s.length() <= 6)
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11F);
                    else
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10F);
    }

    /**
     * Same scheme as setTextSizeByLength with a wider first band: up to 7 characters get 13dp, 8
     * get 12dp and longer text 11dp; null or empty leaves the size as it is.
     */
    public static void setTextSizeByShortLength(TextView textView, String s)
    {
        if(s == null || s.length() == 0)
            return;
        if(s.length() <= 7)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F);
        else
            if(s.length() <= 8)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F);
            else
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11F);
    }

    public static void setSmallHint(EditText edittext, String s)
    {
        SpannableString spannablestring = new SpannableString(s);
        // The true flag makes 15 a dp value; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and the span
        // covers the whole hint text.
        AbsoluteSizeSpan absolutesizespan = new AbsoluteSizeSpan(15, true);
        spannablestring.setSpan(absolutesizespan, 0, spannablestring.length(), 33);
        // The size lives on the hint's own spans, so typed text keeps the view's normal size.
        edittext.setHint(new SpannedString(spannablestring));
    }
}
