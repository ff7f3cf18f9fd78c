/*
 * Free-hand drawing pad: touch strokes are drawn permanently into an off-screen bitmap, and onDraw
 * only copies that bitmap to the screen. onSizeChanged creates the paint, the path and a bitmap
 * pre-filled with fillColor, so touch handling depends on a size change having happened first. A
 * stroke's path grows through the move events and is reset on down and up, and the whole path is
 * drawn onto the bitmap again at each step.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.testandroid.androidapp.StyleableIds;

public class HandleView extends View {
	private int width; // 整个画布的宽度
	private int height; // 整个画布的高度
	private Bitmap bitmap; // 保存笔迹的Bitmap对象
	private Canvas bitmapCanvas; // 用于在其上生成笔迹位图对象
	private Paint paint; // 画笔
	private Path path; // 路径对象
	/**
	 * The last accepted touch point, used as the next curve's control point and the end of the
	 * stroke.
	 */
	private float lastX, lastY; // 上次触笔的X，Y坐标值

	private int fillColor = 0xFFFFFFFF;     //默认填充颜色
	private int strokeColor = 0xFFFF0000;   //默认画笔颜色
	private int strokeWidth = 20;           //默认画笔宽度

	public HandleView(Context context) {
		this(context, null);
	}

	public HandleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Styleable indices: 0 is the fill colour, 1 the stroke colour and 2 the stroke width. The
	 * field values above are the fallbacks when an attribute is absent.
	 */
	public HandleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.HANDLE_VIEW);

		strokeWidth = (int) typedArray.getDimension(2, strokeWidth);
		strokeColor = typedArray.getColor(1, strokeColor);
		fillColor = typedArray.getColor(0, fillColor);

		typedArray.recycle();
	}

	/**
	 * 重写OnDraw函数:在画布上绘制
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, 0, 0, null); // 将Bitmap绘制到该View上
		}
	}

	/**
	 * 重写OnSizeChanged函数:在视图变化时
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Each size change builds new bitmaps from fillColor, so strokes drawn before a resize are
		// not carried into the new bitmap.
		width = w;
		height = h;

		//用背景颜色填充整个图像
		int[] colorArray = new int[width * height];
		// The array holds one ARGB value per pixel, in rows of width.
		for (int i = 0; i < colorArray.length; i++) {
			colorArray[i] = fillColor;
		}

		//配置图片大小和ARGB_8888(真彩32位色)
		Bitmap backgroundBitmap = Bitmap.createBitmap(colorArray, width, height, Bitmap.Config.ARGB_8888);

		paint = new Paint();
		paint.setColor(strokeColor);
		paint.setAlpha(255);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(strokeWidth);
		// 创建路径对象
		path = new Path();

		// 创建一个bitmap对象，根据这个bitmap对象来创建一个实际的画布（bitmapCanvas），
		// 在touch事件中在画布上绘制
		// 得到的bitmap对象，颜色深度为32
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); // 生成Bitmap对象
		bitmapCanvas = new Canvas();
		bitmapCanvas.setBitmap(bitmap); // 设置位图以创建画布
		bitmapCanvas.drawBitmap(backgroundBitmap, 0, 0, null);
	}

	/**
	 * 重写onTouchEvent函数:在触笔屏幕时
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
			// A single tap still leaves a mark, because a round-capped path holding only a moveTo
			// is drawn at once.
			case MotionEvent.ACTION_DOWN: // 用户第一次接触屏幕时
				path.reset(); // 清除path路径的内容
				path.moveTo(x, y); // 设置path路径的起始点为(x,y)坐标
				lastX = x;
				lastY = y;
				bitmapCanvas.drawPath(path, paint);
				invalidate(); // 刷新视图
				break;
			case MotionEvent.ACTION_MOVE: // 在屏幕上滑动时
				float dx = Math.abs(x - lastX); // 获取手指X坐标方向的移动距离
				float dy = Math.abs(y - lastY); // 获取手指Y坐标方向的移动距离
				// 如果手指在X或Y坐标方向的移动距离达到4
				// 则将移动的轨迹绘制到图片上
				if (dx >= 4 || dy >= 4) {
					// 控制点为上次的坐标
					// 结束点为两点的中点
					path.quadTo(lastX, lastY, (x + lastX) / 2,
							(y + lastY) / 2);
					lastX = x;
					lastY = y;
				}
				bitmapCanvas.drawPath(path, paint);
				invalidate(); // 刷新视图
				break;
			// The midpoint scheme leaves the path half a segment behind the finger, and this line
			// closes that gap to the last accepted point.
			case MotionEvent.ACTION_UP: // 离开屏幕时
				// 保证绘制路径的连贯
				path.lineTo(lastX, lastY);
				bitmapCanvas.drawPath(path, paint);
				path.reset(); // 重置Path
				invalidate(); // 刷新视图
				break;
			default:
				break;
		}
		// Returning true claims the gesture, so move and up events keep arriving after a down.
		return true;
	}
}
