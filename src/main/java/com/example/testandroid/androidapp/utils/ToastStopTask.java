/*
 * One-shot timer task that cancels the toast and then the timer driving the repeated shows, so no
 * further ToastRepeatTask runs happen.
 */
package com.example.testandroid.androidapp.utils;

import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

final class ToastStopTask extends TimerTask
{

    public final void run()
    {
        toast.cancel();
        timer.cancel();
    }

    final Timer timer;
    final Toast toast;

    ToastStopTask(Toast toast1, Timer timer1)
    {
        super();
        toast = toast1;
        timer = timer1;
    }
}
