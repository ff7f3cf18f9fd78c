/*
 * Bar chart of a list of CurveViewData. computeRange finds the value that fills the bar height,
 * onMeasure settles the size, and onDraw works out each item's bar position, writes it back into
 * that item's Xcoordinate and Ycoordinate, then draws the x axis, the labels, the bars and the
 * value texts. Items marked isNull get a label and a position on the axis but no bar and no value
 * text.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.example.testandroid.androidapp.data.CurveViewData;

import java.util.ArrayList;
import java.util.List;

public class HistogramView extends View {

	private Context context;

	private List<CurveViewData> data;

	//坐标轴和柱形的画笔
	private Paint barPaint;

	//文字画笔
	private Paint textPaint;

	//width和height是画布的宽高
	//barSpacing是相邻柱形之间的间隔
	//lastIndex是数据的个数-1
	//chartWidth是x轴的长度
	//chartLeft是柱形顶端可达到的最高位置的y坐标
	//chartBottom是x轴的y坐标
	private int width, height, barSpacing, lastIndex, chartWidth, chartLeft,
			chartBottom;
	//maxValue是数据的最大值，scale是数值到像素的缩放倍数，baseLineY是x轴的y坐标
	private float maxValue, scale, baseLineY;
	private DisplayMetrics displayMetrics;
	private Resources resources;
	private int textSize;
	//padding是左右边距
	//gap是文字和坐标轴之间的间距
	private int padding, gap, labelOffset;
	private ArrayList<Integer> values = new ArrayList<>();

	public HistogramView(Context context) {
		this(context, (AttributeSet) null);
	}

	public HistogramView(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}

	public HistogramView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		this.context = context;
		resources = context.getResources();

		barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		//获取屏幕的显示参数
		displayMetrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		//获取分辨率
		wm.getDefaultDisplay().getMetrics(displayMetrics);
		int lenY = displayMetrics.widthPixels;

		//文字大小、边距、间距、标签偏移
		//分别为12dp,20dp,5dp,30dp
		textSize = dpToPx(12);
		padding = dpToPx(20);
		gap = dpToPx(5);
		labelOffset = dpToPx(30);

		//文字画笔
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//去除锯齿
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(textSize);
		computeRange();
	}

	public HistogramView(Context context, List<CurveViewData> data) {
		this(context);
		this.data = data;
		computeRange();
	}

	//将dp转化为px
	private int dpToPx(float dp) {
		return (int) (dp * displayMetrics.density + 0.5f);
	}

	/**
	 * lastIndex is the data count minus one. maxValue starts at 0 and never drops below 5, so
	 * small or negative data still leaves headroom and scale never divides by zero.
	 */
	private void computeRange() {
		if (data == null || data.size() == 0) {
			return;
		}
		//数据的长度
		lastIndex = data.size() - 1;
		//数据的最大值
		maxValue = 0;
		for (CurveViewData labelData : data) {
			maxValue = maxValue >= labelData.data ? maxValue : labelData.data;
		}
		//最大值小于5时取5
		maxValue = maxValue >= 5 ? maxValue : 5;
	}

	private void drawLabel(String text, float x, float y, Canvas canvas) {

		textPaint.setColor(Color.WHITE);
		canvas.drawText(text, x, y, textPaint);
	}


	/**
	 * Null or empty input is ignored, so the previous data stays on screen.
	 */
	public final void setData(List<CurveViewData> data) {
		if (data == null || data.size() == 0) {
			return;
		}
		this.data = data;
		computeRange();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		List<CurveViewData> chartX = null;
		if (data == null || data.size() == 0) {
			return;
		}

		// With a single item lastIndex is 0, so barSpacing and chartWidth keep the values left
		// from onMeasure or an earlier draw.
		if (lastIndex != 0) {
			//去除左右边距之后分配表格
			chartWidth = width - 2 * padding;
			barSpacing = chartWidth / lastIndex;
		}
		//x轴位于画布高度的6/7处
		baseLineY = height * 6 / 7;
		//柱形顶端可达到的最高位置
		chartLeft = textSize + gap + padding;
		chartBottom = (int) baseLineY;
		chartX = data;

		if (maxValue != 0) {
			// The pixels per data unit between the axis and chartLeft. At density 2, chartLeft is
			// 24 + 10 + 40 = 74, so with height 700 and maxValue 10 the scale is 526 / 10 = 52.6,
			// and a value of 10 reaches row 74.
			scale = (float) (chartBottom - chartLeft) / maxValue;
		} else {
			scale = 0;
		}

		for (int i = 0; i < chartX.size(); i++) {
			CurveViewData ChartX = chartX.get(i);
			//设置矩形的X坐标
			ChartX.Xcoordinate = padding+(i) * barSpacing;
			//按比例计算矩形顶端的y坐标
			if (ChartX.isNull == false) {
				ChartX.Ycoordinate = (int) ((chartBottom - ChartX.data * scale));
			} else {
				//当值为空时,把矩形顶端放在x轴上
				ChartX.Ycoordinate = chartBottom;
			}

		}
		/******x轴部分********/
		//设置线宽
		barPaint.setStrokeWidth(dpToPx(1f));
		//设置抗锯齿
		barPaint.setAntiAlias(true);
		//画笔颜色
		barPaint.setColor(Color.rgb(0xFF, 0xFF, 0xFF));

		// The axis reaches 10 dp beyond the outer bar centres, which covers the 10 dp half-width
		// of the end bars.
		int startX = padding - dpToPx(10);
		int stopX = padding + chartWidth + dpToPx(10);
		canvas.drawLine(startX, baseLineY, stopX, baseLineY, barPaint);

		//画出x轴的标签
		for (int i = 0; i < data.size(); i++) {
			CurveViewData xLabel = data.get(i);
			drawLabel(xLabel.Xdata, xLabel.Xcoordinate,
					baseLineY + gap + textSize, canvas);
		}

		int i = 0;
		List<CurveViewData> chardata = chartX;
		if (chardata != null && chardata.size() != 0) {
			barPaint.setStrokeWidth(dpToPx(2f));
			//画矩形要全部画满而不是只有边缘,填充颜色,所以用Style.FILL
			barPaint.setStyle(Paint.Style.FILL);
			//设置矩形的画笔颜色
			if (chardata.get(i).color != 0) {
				barPaint.setColor(chardata.get(i).color);
			} else {
				barPaint.setColor(Color.WHITE);
			}
			for(i=0;i<chardata.size();i++){
				CurveViewData item = chardata.get(i);
				if (item.isNull == false) {
					// Each bar is 20 dp wide and stops 1 px above the axis line.
					canvas.drawRect(item.Xcoordinate - dpToPx(10), item.Ycoordinate,
							item.Xcoordinate + dpToPx(10), baseLineY-1, barPaint);
				}
			}
		}
		for (int j=0;j<chartX.size();j++) {
			CurveViewData point = chartX.get(j);
			if(point==null||point.isNull==true){
				continue;
			}
			//绘制数值
			drawLabel(point.data + "", point.Xcoordinate,
					point.Ycoordinate - 18, canvas);


		}
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With no data, the default measurement is recorded first. An inexact width then returns,
		// keeping that result.
		if (data == null || data.size() == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
		int w = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int h = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		if (w == MeasureSpec.EXACTLY) {
			width = widthSize;
		} else {
			if (data == null || data.size() == 0) {
				return;
			}
			// Without an exact width, each gap between bars gets 32 dp. Five items give lastIndex
			// 4, a chartWidth of 128 dp and a width of 168 dp. This uses the lastIndex that
			// computeRange set.
			barSpacing = dpToPx(32);
			chartWidth = barSpacing * lastIndex;
			width = chartWidth + 2 * padding;
		}
		if (h == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else {
			//默认高度280dp
			height = dpToPx(280);
		}
		//调用这个方法设置视图的宽度和高度
		setMeasuredDimension(width, height);
	}
}
