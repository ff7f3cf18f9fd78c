/*
 * Shows toasts either through one shared instance whose text is replaced on each call, or as a
 * long toast re-shown on a timer for a fixed span.
 */
package com.example.testandroid.androidapp.utils;

import android.content.Context;
import android.widget.Toast;

import java.util.Timer;

public final class ToastUtils
{

    public static void showToast(Context context, String s)
    {
        // The first caller's context creates the shared toast; later calls only swap its text and
        // show the same instance.
        if(toast == null)
            toast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
        else
            toast.setText(s);
        toast.show();
    }

    public static void showRepeatedToast(Context context, String s)
    {
        try
        {
            Timer timer = new Timer();
            Toast toast1 = Toast.makeText(context, s, Toast.LENGTH_LONG);
            // Shows at 0 and 3000 ms; the stop task at 4000 ms cancels the toast and this timer,
            // so it is shown twice.
            timer.schedule(new ToastRepeatTask(toast1), 0L, 3000L);
            Timer timer1 = new Timer();
            timer1.schedule(new ToastStopTask(toast1, 
                    timer), 4000L);
        }
        catch(Exception e) { }
    }

    private static Toast toast = null;

}
