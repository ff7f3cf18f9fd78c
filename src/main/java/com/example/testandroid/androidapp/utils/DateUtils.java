/*
 * String helpers for timestamps in the 12-digit yyyyMMddHHmm layout and for weekday labels, mixing
 * Joda-Time and java.text parsing. The SimpleDateFormat-based methods print the stack trace and
 * return null when parsing fails, while the Joda-based ones let the exception propagate.
 */
package com.example.testandroid.androidapp.utils;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils
{

    public static String getCurrentTimeString()
    {
        // Current time in the default zone as a 12-digit stamp, the layout the parsers here
        // accept.
        return DateTime.now().toString("yyyyMMddHHmm");
    }

    public static String getWeekdayChar(int i)
    {
        String s = null;
        // Only 1 to 7 are mapped to fixed one-character labels; any other value leaves s null.
        switch(i)
        {
        case 1:
            s = "\u4E00";
            break;

        case 2:
            s = "\u4E8C";
            break;

        case 3:
            s = "\u4E09";
            break;

        case 4:
            s = "\u56DB";
            break;

        case 5:
            s = "\u4E94";
            break;

        case 6:
            s = "\u516D";
            break;

        case 7:
            s = "\u65E5";
            break;
        }
        return s;
    }

    /**
     * i picks one of two prefixes (1 or 2) and j the weekday character from getWeekdayChar; the
     * two are joined.
     */
    public static String getWeekText(int i, int j)
    {
        String s = null;
        if(i == 1)
            s = "\u5468";
        else
        if(i == 2)
            s = "\u661F\u671F";
        return s + getWeekdayChar(j);
    }

    public static String addHours(String s, int i)
    {
        String result = null;
        try
        {
            Date date = (new SimpleDateFormat("yyyyMMddHHmm")).parse(s);
            // Hours are converted to milliseconds and added, so a negative i moves back; a time of
            // 23:30 plus 1 hour rolls to the next day at hour 00, and the output drops the
            // minutes.
            Date date1 = new Date(date.getTime() + (long)(i * 60 
                    * 60 * 1000));
            result = (new SimpleDateFormat("yyyyMMddHH")).format(date1);
        }
        catch(ParseException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    public static DateTime parseDateTime(String s)
    {
        return DateTime.parse(s, DateTimeFormat.forPattern("yyyyMMddHHmm"));
    }

    public static String formatTimeWithOffset(String s)
    {
        // Expects the 12-digit stamp, one separator character, then an hour offset from index 13
        // on; the offset is added and echoed after a plus sign. Day 31 at 20:00 in a 31-day month
        // with offset 6 shows day 01 and hour 02.
        String s1 = s.substring(0, 12);
        String s2 = s.substring(13);
        DateTime datetime = DateTime.parse(s1, DateTimeFormat.forPattern("yyyyMMddHHmm")).plusHours(Integer.parseInt(s.substring(13)));
        return datetime.toString("dd") + "\u65E5" + datetime.toString("HH") + "\u65F6 +" + s2;
    }

    public static String formatDayHourMinute(String s)
    {
        // Input must use the dashed yyyy-MM-dd HH:mm:ss layout; only day, hour and minute appear
        // in the result.
        DateTime datetime = DateTime.parse(s, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        return datetime.toString("dd") + "\u65E5" + datetime.toString("HH") + "\u65F6" + datetime.toString("mm") + "\u5206";
    }

    public static String formatMonthDayHour(String s)
    {
        String result = null;
        try
        {
            Date date = (new SimpleDateFormat("yyyyMMddHHmm")).parse(s);
            result = (new SimpleDateFormat("MM\u6708dd\u65E5HH\u65F6")).format(date);
        }
        catch(ParseException e)
        {
            e.printStackTrace();
        }
        return result;
    }
}
