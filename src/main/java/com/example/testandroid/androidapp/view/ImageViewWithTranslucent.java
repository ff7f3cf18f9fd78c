/*
 * Image view that goes half transparent when created and fully opaque when touched, coordinating
 * all instances through EventBus. Each instance registers on construction and then posts a
 * translucent event, so every registered instance, including the new one, receives it. On touch
 * down it cancels any pending message 0 on the shared static handler and posts an opaque event.
 * Lifting or cancelling the touch schedules message 0 for three seconds later, for HandlerCallback
 * to handle. release must be called to unregister the instance.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.example.testandroid.androidapp.data.EventTranslucent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageViewWithTranslucent extends ImageView {

	/**
	 * One Handler serves every instance, so a message scheduled by one view can be cancelled by
	 * another view's touch or release.
	 */
	static Handler handler;

	static {
		handler = new Handler(new HandlerCallback());
	}

	public ImageViewWithTranslucent(Context context) {
		super(context);
		register();
	}

	public ImageViewWithTranslucent(Context context, AttributeSet attrs) {
		super(context, attrs);
		register();
	}

	public ImageViewWithTranslucent(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		register();
	}

	private void register() {
		//注册事件
		EventBus.getDefault().register(this);
		//发送半透明事件
		EventBus.getDefault().post(new EventTranslucent(true));
	}

	public final void release() {
		handler.removeMessages(0);
		//注销事件
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Delivered on the main thread, where setAlpha has to run, and applied to every registered
	 * instance alike.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventTranslucent translucent) {
		if (translucent.getBooleanTranslucent()) {
			setAlpha(0.5f);
		} else {
			setAlpha(1.0f);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				handler.removeMessages(0);
				//发送不透明事件
				EventBus.getDefault().post(new EventTranslucent(false));
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				//3s之后交由handler处理
				handler.sendEmptyMessageDelayed(0, 3000);
				break;
		}
		// Defers to ImageView, so click handling still happens and the return value follows the
		// superclass.
		return super.onTouchEvent(event);
	}
}
