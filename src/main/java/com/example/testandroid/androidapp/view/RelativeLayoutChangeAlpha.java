/*
 * Switches its own alpha between 0.5 and 1.0 when an EventRLTranslucent arrives on the default
 * EventBus, and pings a static timer handler on every touch. Each constructor registers the view,
 * onAttachedToWindow registers it again if a detach removed it, and onDetachedFromWindow
 * unregisters it so a detached view stops receiving events.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.example.testandroid.androidapp.data.EventRLTranslucent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RelativeLayoutChangeAlpha extends RelativeLayout
{
    public RelativeLayoutChangeAlpha(Context context)
    {
        super(context);
        EventBus.getDefault().register(this);
    }

    public RelativeLayoutChangeAlpha(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        EventBus.getDefault().register(this);
    }

    public RelativeLayoutChangeAlpha(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Shared by every instance; Handler(Callback) binds to the Looper of the thread that loads
     * this class, and TranslucentTimerCallback handles its messages.
     */
    static Handler translucentHandler = new Handler(new TranslucentTimerCallback());

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // touching makes the layout opaque; it turns translucent again 3 s after the last touch
        translucentHandler.sendEmptyMessage(1);
        // Removing any pending message 0 before posting leaves only one, so the 3 s delay restarts
        // on every touch event, moves included.
        translucentHandler.removeMessages(0);
        translucentHandler.sendEmptyMessageDelayed(0, 3000);
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRLTranslucent event)
    {
        // ThreadMode.MAIN delivers this on the main thread, so setAlpha runs there.
        if (event.getBooleanTranslucent())
        {
            this.setAlpha(0.5f);
        } else
        {
            this.setAlpha(1.0f);
        }
    }
}
