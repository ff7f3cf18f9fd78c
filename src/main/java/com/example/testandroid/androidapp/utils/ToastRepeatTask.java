/*
 * Timer task that shows the wrapped toast again on each run; ToastUtils schedules it repeatedly
 * and ToastStopTask ends it.
 */
package com.example.testandroid.androidapp.utils;

import android.widget.Toast;

import java.util.TimerTask;

final class ToastRepeatTask extends TimerTask
{

    public final void run()
    {
        toast.show();
    }

    final Toast toast;

    ToastRepeatTask(Toast toast1)
    {
        super();
        toast = toast1;
    }
}
