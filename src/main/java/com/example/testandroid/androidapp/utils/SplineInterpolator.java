/*
 * Smooths a path of map coordinates by densifying it and fitting a parametric tension spline
 * through it, with latitude as x and longitude as y. interpolateLatLngs splits the points into two
 * float arrays, calls getSplinePointCount to size the output, and then calls computeSmoothSpline
 * to fill it. getSplinePointCount edits x in place and stores the densified points and the
 * inserted flag in static fields, which computeSmoothSpline then reads, so the two calls must run
 * in that order. spline solves for node coefficients over cumulative arc length, and
 * evaluateSpline evaluates the curve at each sample.
 */
package com.example.testandroid.androidapp.utils;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;

/**
 * 样条插值
 */
public final class SplineInterpolator {

	/**
	 * Written by getSplinePointCount as the size of xValues and yValues. interpolateLatLngs uses
	 * its own local of the same name, not this field.
	 */
	private static int pointCount;// 插值后点的个数

	/**
	 * Holds either the densified x list or, when nothing was inserted, the caller's own x array.
	 */
	private static float[] xValues;// 真正画线要画的点集合的x值

	private static float[] yValues;// 真正画线要画的点集合的y值

	/**
	 * Set by getSplinePointCount. computeSmoothSpline reads it to choose between the static
	 * xValues/yValues and its x/y arguments.
	 */
	private static boolean inserted;// 是否插值

	/**
	 * 计算插值之后的点集的个数
	 */
	private static int getSplinePointCount(float[] x, float[] y) {
		// A length mismatch is only printed, and the method carries on.
		if (x.length != y.length) {
			System.out.println("x长度：" + x.length + ", y长度：" + y.length);
		}
		if ((x.length <= 2) || (y.length <= 2)) {
			System.out.println("x、y的个数太少，无法插值");
			return x.length;
		}

		int n = x.length;
		float dis[] = new float[n - 1];
		// Edits the caller's array in place, and computeSmoothSpline later reads the changed
		// values.
		for (int i = 0; i < x.length; i++) {
			if (x[i] > 180f) {
				x[i] -= 360f;
			}
		}
		// Negative x is moved back up by 360 unless some neighbouring pair crosses zero by less
		// than 180. Example: {170, -170} differ by 340, so flag stays false and -170 becomes 190,
		// which keeps the pair side by side.
		boolean flag = false;
		for (int j = 0; j < x.length - 1; j++) {
			if (x[j] > 0 && x[j + 1] <= 0 && (x[j] - x[j + 1] < 180f)) {
				flag = true;
			}
			if (x[j] < 0 && x[j + 1] >= 0 && (x[j] - x[j + 1] > -180f)) {
				flag = true;
			}
		}
		if (!flag) {
			for (int j = 0; j < x.length; j++) {
				if (x[j] < 0f) {
					x[j] += 360f;
				}
			}
		}

		float dmax = 0f, dmin = 0f;
		boolean checked = false;
		// dis holds squared step lengths; a step of more than 180 in x is measured the short way
		// round as 360 minus the gap. dmin ignores zero-length steps, so repeated points don't
		// force it to 0.
		for (int j = 0; j < (n - 1); j++) {
			dis[j] = ((x[j + 1] - x[j]) * (x[j + 1] - x[j]))
					+ ((y[j + 1] - y[j]) * (y[j + 1] - y[j]));
			if ((x[j + 1] - x[j]) < -180 || (x[j + 1] - x[j]) > 180) {
				dis[j] = ((360 - Math.abs(x[j + 1] - x[j])) * (360 - Math
						.abs(x[j + 1] - x[j])))
						+ ((y[j + 1] - y[j]) * (y[j + 1] - y[j]));
			}
			if (!checked) {
				if (dis[j] != 0f) {
					dmax = dis[j];
					dmin = dis[j];
					checked = true;
				}
			}

			if (dis[j] > dmax) {
				dmax = dis[j];
			}
			if (dis[j] < dmin && dis[j] != 0f) {
				dmin = dis[j];
			}
		}
		if (dmin == 0f || dmax == 0f) {
			System.out.println("相邻两点间, 最小距离：" + dmin + "; 最大距离：" + dmax);
		}

		ArrayList<Float> xlist = new ArrayList<Float>();
		ArrayList<Float> ylist = new ArrayList<Float>();
		inserted = false;
		for (int j = 0; j < (n - 1); j++) {
			// This test does not depend on j, so when dmax < 36·dmin the first pass breaks and no
			// points are inserted anywhere.
			if (!(dmax < 6f * 6f * dmin)) {
				inserted = true;// 插入标志
				// 在第j号点与第j + 1号点之间插入点
				xlist.add(x[j]);
				ylist.add(y[j]);
				float ylen = y[j + 1] - y[j];
				float xlen = x[j + 1] - x[j];
				boolean inserted1 = false;
				// Finds m with 16m²·dmin < dis ≤ 16(m+1)²·dmin and inserts m evenly spaced points.
				// Example: dmin=1 and dis=100 (length 10) give m=2, so points go in at 1/3 and 2/3
				// of the step.
				for (int m = 1; m < 500; m++) {// 插入的个数
					if (dis[j] <= 4f * 4f * dmin) {
						break;
					} else if (dis[j] > m * m * 4 * 4 * dmin
							&& dis[j] <= (m + 1) * (m + 1) * 4 * 4 * dmin) {
						inserted1 = true;
						int k = 1;
						while (k <= m) {
							float xadd = x[j], yadd = y[j];
							if (ylen == 0) {
								xadd = ((k * xlen) / (m + 1)) + x[j];
								yadd = y[j];
							} else if (xlen == 0) {
								xadd = x[j];
								yadd = ((k * ylen) / (m + 1)) + y[j];
							} else {
								xadd = ((k * xlen) / (m + 1)) + x[j];
								yadd = ((k * ylen) / (m + 1)) + y[j];
							}

							xlist.add(xadd);
							ylist.add(yadd);
							k++;
						}
						break;
					}
				}
				// The m loop covers dis up to 16·500²·dmin = 2000²·dmin. A step longer than that
				// is not split, and the method returns 0 so the caller keeps the raw points.
				if (inserted1 == false) {
					if (dis[j] > 2000 * 2000 * dmin) {
						System.out.println("x[" + j + "] = " + x[j] + ", y[" + j
								+ "] = " + y[j]);
						System.out.println("x[" + (j + 1) + "] = " + x[j + 1]
								+ ", y[" + (j + 1) + "] = " + y[j + 1]);
						System.out.println("以上两点之间的距离dis = " + dis[j]);
						System.out.println("最小距离dmin = " + dmin);
						System.out
								.println("In MIDS3DMath.getSplinePointCount()存在相邻两点之间的距离太大，插值不准确，请重新选择点");
						return 0;
					}
				}
			} else {
				break;
			}
		}
		// The loop adds only the start of each step, so the final point has to be appended here.
		if (inserted) {
			xlist.add(x[n - 1]);
			ylist.add(y[n - 1]);
		}

		if (!xlist.isEmpty()) {
			int sums = xlist.size();
			int sumt = ylist.size();
		}

		if (xlist.isEmpty()) {
			pointCount = n;
			xValues = new float[n];
			xValues = x;
			yValues = new float[n];
			yValues = y;
		} else {
			pointCount = xlist.size();
			xValues = new float[pointCount];
			yValues = new float[pointCount];
			for (int i = 0; i < pointCount; i++) {
				xValues[i] = xlist.get(i);
				yValues[i] = ylist.get(i);
			}
		}

		float xnear2[] = new float[pointCount];// xnear2[i] = x[i-1]
		float ynear2[] = new float[pointCount];// ynear2[i] = y[i-1]
		float[] t = new float[pointCount];// t[i]=相邻点之间的距离
		ArrayList<Integer> changexy = new ArrayList<Integer>();// 与前一点不重合的点的下标
		// t[i] is the step length from the previous point, measured the short way round when the x
		// gap exceeds 180. changexy lists each later point that moved. The wrapped value for i=0
		// is discarded at the end.
		for (int i = 0; i < pointCount; i++) {
			if (i == 0) {
				xnear2[i] = xValues[pointCount - 1];
				ynear2[i] = yValues[pointCount - 1];
			} else {
				xnear2[i] = xValues[i - 1];
				ynear2[i] = yValues[i - 1];
			}

			t[i] = (float) Math
					.sqrt(((Math.abs(xValues[i]) - Math.abs(xnear2[i])) * (Math
							.abs(xValues[i]) - Math.abs(xnear2[i])))
							+ ((Math.abs(yValues[i]) - Math.abs(ynear2[i])) * (Math
									.abs(yValues[i]) - Math.abs(ynear2[i]))));
			if ((xValues[i] - xnear2[i]) < -180 || (xValues[i] - xnear2[i]) > 180) {
				t[i] = (float) Math.sqrt(((360 - Math.abs(xValues[i]
						- xnear2[i])) * (360 - Math.abs(xValues[i] - xnear2[i])))
						+ ((yValues[i] - ynear2[i]) * (yValues[i] - ynear2[i])));

			}
			if (i > 0) {
				if (t[i] > 0) {
					changexy.add(i);
				}
			}
		}
		t[0] = 0f;

		int nLine = 1;// 折线的段数
		int nInsert = 1;// 每条线段插入的点的个数
		// Each moved point adds ceil(step length), one sample per coordinate unit, plus 1 for the
		// end point. Example: steps 2.3 and 0.4 give ceil 3 + 1 + 1 = 5.
		if (!changexy.isEmpty()) {
			nLine = changexy.size() + 1;

			float[] xLine = new float[nLine];
			float[] yLine = new float[nLine];
			float[] tLine = new float[nLine];
			float[] mArray = new float[nLine];// 每段插入的点的个数
			int now = 0;
			int num = 0;
			for (int i = 0; i < nLine; i++) {
				if (i == 0) {
					xLine[i] = xValues[0];
					yLine[i] = yValues[0];
					tLine[i] = t[0];
				} else {
					xLine[i] = xValues[((Integer) changexy.get(num)).intValue()];
					yLine[i] = yValues[((Integer) changexy.get(num)).intValue()];
					tLine[i] = t[((Integer) changexy.get(num)).intValue()];
					num++;
				}
				mArray[i] = (float) Math.ceil(tLine[i] / nInsert);
				now = (int) (now + mArray[i]);
			}

			return now + 1;// 插入之后点的个数
		} else {
			// All points coincide, so 0 is returned and the caller keeps the points unsmoothed.
			return 0;
		}
	}

	/**
	 * 插值
	 */
	public static ArrayList<LatLng> interpolateLatLngs(ArrayList<LatLng> list){
		// Builds a new list, so the caller's list is left unchanged even when smoothing fails.
		ArrayList<LatLng> destList = new ArrayList<LatLng>();
		destList.addAll(list);
		// Two or fewer points are returned as they are.
		if(destList.size() > 2){
			float x[] = new float[destList.size()];
			float y[] = new float[destList.size()];
			for(int i = 0; i < destList.size(); i++){
				x[i] = (float) destList.get(i).latitude;
				y[i] = (float) destList.get(i).longitude;
			}
			// A count of 0 gives empty dx/dy, and computeSmoothSpline then returns false, so the
			// unsmoothed copy is returned.
			int pointCount = SplineInterpolator.getSplinePointCount(x, y);
			float[] dx = new float[pointCount];
			float[] dy = new float[pointCount];
			if (!SplineInterpolator.computeSmoothSpline(x, y, dx, dy)) {
				return destList;
			}
			destList = new ArrayList<LatLng>();
			for(int i = 0; i < dx.length; i++){
				destList.add(new LatLng(dx[i],dy[i]));
			}
		}
		return destList;
	}
	/**
	 * 平滑样条插值。
	 * 
	 * 
	 * @param x 插值前的x
	 * @param y 插值前的y
	 * @param dx 插值之后的x
	 * @param dy 插值之后的y
	 * @return 是否成功
	 */
	private static boolean computeSmoothSpline(float[] x, float[] y,
			float[] dx, float[] dy) {

		// Zero-length output arrays mean getSplinePointCount rejected the input.
		if ((dx.length == 0) || (dy.length == 0)) {
			return false;
		}

		if (x.length != y.length) {
			System.out.println("x长度：" + x.length + ", y长度：" + y.length);
		}
		if ((x.length <= 2) || (y.length <= 2)) {
			System.out.println("x、y的个数太少，无法插值");
			return true;
		}

		// Moves x values at or below zero up by 360. This changes only the x argument, which the
		// non-inserted branch reads.
		for (int i = 0; i < x.length; i++) {
			if (x[i] < 1.0E-10) {
				x[i] += 360f;
			}
		}

		// Without insertion the spline runs on the x/y arguments; otherwise it runs on the
		// densified static arrays.
		if (inserted != true) {
			int n = x.length;
			if (n != y.length) {
				System.out.println("In MIDS3DMath.splineProcAry()中输入的x,y点的个数不同");
				return false;
			} else {
				if (n <= 2) {
					System.out.println("In MIDSMath.splineProcAry()中x,y的个数太少,不满足平滑条件,按原值返回");
				} else {

					float xnear2[] = new float[n];// xnear2[i] = x[i-1]
					float ynear2[] = new float[n];// ynear2[i] = y[i-1]
					float[] t = new float[n];// t[i]=相邻点之间的距离
					ArrayList<Integer> changexy = new ArrayList<Integer>();// 与前一点不重合的点的下标
					for (int i = 0; i < x.length; i++) {
						if (i == 0) {
							xnear2[i] = x[n - 1];
							ynear2[i] = y[n - 1];
						} else {
							xnear2[i] = x[i - 1];
							ynear2[i] = y[i - 1];
						}

						t[i] = (float) Math.sqrt(((x[i] - xnear2[i]) * (x[i] - xnear2[i]))
								+ ((y[i] - ynear2[i]) * (y[i] - ynear2[i])));

						if (i > 0) {
							if (t[i] > 0) {
								changexy.add(i);
							}
						}
					}
					t[0] = 0f;

					int nLine = 1;// 折线的段数
					int nInsert = 1;// 每条线段插入的点的个数

					float[] newx1 = null;
					float[] newy1 = null;
					float[] spx = null;
					float[] mArray = null;
					// spline needs at least 3 knots, so at least two points must differ from their
					// predecessor.
					if (!changexy.isEmpty() && changexy.size() >= 2) {
						nLine = changexy.size() + 1;

						float[] xLine = new float[nLine];
						float[] yLine = new float[nLine];
						float[] tLine = new float[nLine];
						mArray = new float[nLine];// 每段插入的点的个数
						int now = 0;
						int num = 0;
						for (int i = 0; i < nLine; i++) {
							if (i == 0) {
								xLine[i] = x[0];
								yLine[i] = y[0];
								tLine[i] = t[0];
							} else {
								xLine[i] = x[((Integer) changexy.get(num)).intValue()];
								yLine[i] = y[((Integer) changexy.get(num)).intValue()];
								tLine[i] = t[((Integer) changexy.get(num)).intValue()];
								num++;
							}

							mArray[i] = (float) Math.ceil(tLine[i] / nInsert);
							now = (int) (now + mArray[i]);
						}

						int pointCount = now + 1;// 插入之后点的个数

						// pointCount is recomputed here from plain Euclidean steps, and output
						// arrays shorter than it are rejected.
						if (dx.length < pointCount) {
							return false;
						}
						spx = new float[pointCount];

						// Turns tLine into cumulative arc length and fills spx with mArray[now]
						// equal steps per segment. Example: steps 2.3 and 0.4 give spx = 0, 0.767,
						// 1.533, 2.3, then the end value 2.7.
						now = 1;
						long sp = 0;
						while (now < nLine) {
							for (int i = 0; i < ((long) mArray[now]); i++) {
								spx[(int) (i + sp)] = i
										* (tLine[now] / mArray[now])
										+ tLine[now - 1];
							}
							tLine[now] = tLine[now - 1] + tLine[now];
							sp += ((long) mArray[now]);
							now++;
						}
						spx[(int) sp] = tLine[nLine - 1];

						// Both coordinates use the same arc-length knots, so the curve is
						// parametric and can double back in x.
						newx1 = spline(tLine, xLine, spx);
						newy1 = spline(tLine, yLine, spx);

						for (int i = 0; i < pointCount; i++) {
							// Undoes the +360 shift for results above 180.
							if (newx1[i] - 180f > 1.0E-10) {
								dx[i] = newx1[i] - 360f;
							} else {
								dx[i] = newx1[i];
							}
							dy[i] = newy1[i];
						}

						if (dx.length != dy.length) {
							System.out.println("In MIDS3DMath.splineProc()中平滑插值出的x,y值个数不同,出错");
							return false;
						} else {
							// For a closed input (first point equals last), the last output is
							// forced onto the first so that float error cannot leave a gap in the
							// ring.
							if (((x[0] == x[x.length - 1]) && (y[0] == y[y.length - 1]))
									&& ((dx[0] != dx[pointCount - 1]) || (dy[0] != dy[pointCount - 1]))) {
								if (dx[0] != dx[pointCount - 1]) {
									dx[pointCount - 1] = dx[0];
								}
								if (dy[0] != dy[pointCount - 1]) {
									dy[pointCount - 1] = dy[0];
								}
							}
						}
					} else {
						return false;
					}

					return true;
				}
			}
		} else {
			int n = xValues.length;
			if (n != yValues.length) {
				System.out.println("In MIDS3DMath.splineProcAry()中输入的x,y点的个数不同");
				return false;
			} else {
				if (n <= 2) {
					System.out.println("In MIDSMath.splineProcAry()中x,y的个数太少,不满足平滑条件,按原值返回");
				} else {
					float xnear2[] = new float[n];// xnear2[i] = x[i-1]
					float ynear2[] = new float[n];// ynear2[i] = y[i-1]
					float[] t = new float[n];// t[i]=相邻点之间的距离
					ArrayList<Integer> changexy = new ArrayList<Integer>();// 与前一点不重合的点的下标
					for (int i = 0; i < n; i++) {
						if (i == 0) {
							xnear2[i] = xValues[n - 1];
							ynear2[i] = yValues[n - 1];
						} else {
							xnear2[i] = xValues[i - 1];
							ynear2[i] = yValues[i - 1];
						}

						t[i] = (float) Math.sqrt(((xValues[i] - xnear2[i]) * (xValues[i] - xnear2[i]))
								+ ((yValues[i] - ynear2[i]) * (yValues[i] - ynear2[i])));

						if (i > 0) {
							if (t[i] > 0) {
								changexy.add(i);
							}
						}
					}
					t[0] = 0f;

					// Returns false when every densified point coincides with its predecessor.
					if (changexy.isEmpty()) {
						return false;
					}
					int nLine = changexy.size() + 1;// 折线的段数
					int nInsert = 1;// 每条线段插入的点的个数

					float[] newx1 = null;
					float[] newy1 = null;
					float[] xLine = new float[nLine];
					float[] yLine = new float[nLine];
					float[] tLine = new float[nLine];
					float[] spx = null;
					float[] mArray = new float[nLine];// 每段插入的点的个数
					int now = 0;
					int num = 0;
					for (int i = 0; i < nLine; i++) {
						if (i == 0) {
							xLine[i] = xValues[0];
							yLine[i] = yValues[0];
							tLine[i] = t[0];
						} else {
							xLine[i] = xValues[((Integer) changexy.get(num)).intValue()];
							yLine[i] = yValues[((Integer) changexy.get(num)).intValue()];
							tLine[i] = t[((Integer) changexy.get(num)).intValue()];
							num++;
						}
						mArray[i] = (float) Math.ceil(tLine[i] / nInsert);
						now = (int) (now + mArray[i]);
					}

					int pointCount = now + 1;// 插入之后点的个数
					if (dx.length < pointCount) {
						return false;
					}
					spx = new float[pointCount];

					now = 1;
					long sp = 0;
					while (now < nLine) {
						for (int i = 0; i < ((long) mArray[now]); i++) {
							spx[(int) (i + sp)] = i * (tLine[now] / mArray[now]) + tLine[now - 1];
						}
						tLine[now] = tLine[now - 1] + tLine[now];
						sp += ((long) mArray[now]);
						now++;
					}
					spx[(int) sp] = tLine[nLine - 1];

					newx1 = spline(tLine, xLine, spx);
					newy1 = spline(tLine, yLine, spx);

					for (int i = 0; i < pointCount; i++) {
						if (newx1[i] - 180f > 1.0E-10) {
							dx[i] = newx1[i] - 360f;
						} else {
							dx[i] = newx1[i];
						}
						dy[i] = newy1[i];
					}

					if (dx.length != dy.length) {
						System.out.println("In MIDS3DMath.splineProc()中平滑插值出的x,y值个数不同,出错");
						return false;
					} else {
						// The closed-path test reads the x/y arguments, while the outputs come
						// from the densified arrays.
						if (((x[0] == x[x.length - 1]) && (y[0] == y[y.length - 1]))
								&& ((dx[0] != dx[pointCount - 1]) || (dy[0] != dy[pointCount - 1]))) {
							if (dx[0] != dx[pointCount - 1]) {
								dx[pointCount - 1] = dx[0];
							}
							if (dy[0] != dy[pointCount - 1]) {
								dy[pointCount - 1] = dy[0];
							}
						}
					}

					return true;
				}
			}
		}

		// Reached only when the inner checks find two or fewer points, and reports success without
		// writing dx/dy.
		return true;
	}



	/**
	 * 计算内插点的y值
	 * 
	 * @param n
	 *            内插点的个数
	 * @param i
	 *            内插点所在区间序号(x[i-1],x[i])
	 * @param h
	 *            张力系数
	 * @param X
	 *            原x序列
	 * @param Y
	 *            原y序列
	 * @param xp
	 *            内插点的x值
	 * @param yp
	 *            各节点处的系数
	 * @return 内插点的y值
	 */
	private static float[] evaluateSpline(int n, int[] i, float h, float[] X,
			float[] Y, float[] xp, float[] yp) {
		int[] j = new int[n];
		float[] dx = new float[n];
		float[] dx2 = new float[n];
		float[] b = new float[n];
		float[] ea = new float[n];
		float[] ei = new float[n];
		float[] am = new float[n];
		float[] sa = new float[n];
		float[] sm = new float[n];
		float[] sinh = new float[n];
		float[] jk = new float[n];
		// For each sample, with j the left knot and i the right knot, the value is
		// (yp[i]·sinh(h·dx) + yp[j]·sinh(h·dx2))/sinh(h·b) plus a linear blend of Y − yp. sm is
		// exp(h·(dx+dx2)) = exp(h·b), so sinh here is sinh(h·b).
		for (int k = 0; k < n; k++) {
			j[k] = i[k] - 1;
			dx[k] = xp[k] - X[j[k]];
			dx2[k] = X[i[k]] - xp[k];
			b[k] = X[i[k]] - X[j[k]];
			ea[k] = (float) Math.exp(dx[k] * h);
			am[k] = 0.5f * (ea[k] - 1 / ea[k]);
			ei[k] = (float) Math.exp(dx2[k] * h);
			sa[k] = 0.5f * (ei[k] - 1 / ei[k]);
			sm[k] = ea[k] * ei[k];
			sinh[k] = 0.5f * (sm[k] - 1 / sm[k]);
			jk[k] = (yp[i[k]] * am[k] + yp[j[k]] * sa[k]) / sinh[k]
					+ ((Y[i[k]] - yp[i[k]]) * dx[k] + (Y[j[k]] - yp[j[k]]) * dx2[k]) / b[k];
		}

		if (n == 1) {
			float[] yp1 = new float[1];
			yp1[0] = jk[0];
			return yp1;
		} else {
			return jk;
		}

	}

	/**
	 * 由节点(x, y)求z处的样条插值
	 */
	private static float[] spline(float[] x, float[] y, float[] z) {
		int n = x.length;
		int nz = y.length;
		int nzz = z.length;
		if (n != nz) {
			System.out.println("In MIDS3DMath.spline()中 X and Y must have same elements.");
			return null;
		}

		if (n <= 2) {
			System.out.println("In MIDS3DMath.spline()中 X and Y must be arrays of 3 or more elements.");
			return null;
		}

		// m[0..n-1] 为各节点处的系数, m[n..2n-1] 为追赶法的中间量
		float[] m = new float[n * 2];
		// 起点处的导数
		float h1 = x[1] - x[0];// 第一节点区间h
		float m1 = (y[1] - y[0]) / (x[1] - x[0]);// 第一节点区间的斜率
		float h2 = x[2] - x[1];// 第二节点区间h
		float h3 = x[2] - x[0];// 上两区间h1,h2的和
		float f1 = y[0] * (-(h3 + h1) / h3 / h1) + y[1] * (h3 / h1 / h2)
				+ y[2] * (-h1 / h3 / h2);
		// 终点处的导数
		int ii = n - 1;
		float hn = x[ii] - x[ii - 1];// 最后一个节点区间h
		float hn1 = x[ii - 1] - x[ii - 2];// 倒数第二个节点区间h
		float h4 = x[ii] - x[ii - 2];// 上两区间h的和
		float f2 = (hn / h4 / hn1) * y[ii - 2] + (-h4 / hn / hn1) * y[ii - 1]
				+ ((h4 + hn) / h4 / hn) * y[ii];

		// The tension is n−1 divided by the span of x, which is one over the mean knot spacing.
		// Example: knots 0, 2.3, 2.7 give 2/2.7 ≈ 0.741.
		float ww = 1.0f * ii / (x[ii] - x[0]);
		float wh1 = ww * h1;
		float e1 = (float) Math.exp(wh1);
		double sinh1 = 0.5 * (e1 - 1.0f / e1);
		float r1 = (float) (1.0 / (h1 * sinh1));
		// First row of the tridiagonal system, built from the start slope. m[n] stores the
		// multiplier that the forward sweep carries on.
		double diag0 = ((1.0 / e1 + e1) * (wh1 * 0.5) - sinh1) * r1;
		double invDiag0 = 1.0 / diag0;
		m[0] = (float) ((m1 - f1) * invDiag0);
		m[n] = (float) ((sinh1 - wh1) * r1 * invDiag0);

		float[] h = new float[n - 1];
		float[] wh = new float[n - 1];
		float[] slope = new float[n - 1];
		float[] eh = new float[n - 1];
		double[] sinhk = new double[n - 1];
		double[] rk = new double[n - 1];
		double[] diag = new double[n - 1];
		double[] offDiag = new double[n - 1];
		// Per interval, diag is (wh·cosh(wh) − sinh(wh))/(h·sinh(wh)) and offDiag is (sinh(wh) −
		// wh)/(h·sinh(wh)).
		for (int k = 0; k < n - 1; k++) {
			h[k] = x[k + 1] - x[k];
			slope[k] = (y[k + 1] - y[k]) / h[k];
			wh[k] = h[k] * ww;
			eh[k] = (float) Math.exp(wh[k]);
			sinhk[k] = 0.5 * (eh[k] - 1.0f / eh[k]);
			rk[k] = 1.0 / (h[k] * sinhk[k]);
			diag[k] = rk[k] * (wh[k] * (0.5 * (eh[k] + 1.0f / eh[k])) - sinhk[k]);
			offDiag[k] = rk[k] * (sinhk[k] - wh[k]);
		}
		float lastSlope = slope[ii - 1];
		double[] diagTemp = new double[n - 2];
		float[] slopeTemp = new float[n - 2];
		// Going from the back makes each interior diagonal the sum of its two interval terms and
		// each slope the change from the previous interval, while diag[k] and slope[k] still hold
		// their original values. Index 0 is then cleared because the start row replaces it.
		for (int k = n - 1 - 1 - 1; k >= 0; k--) {
			diagTemp[k] = diag[k + 1];
			diag[k + 1] = diag[k] + diagTemp[k];
			slopeTemp[k] = slope[k + 1];
			slope[k + 1] = slopeTemp[k] - slope[k];
		}
		diag[0] = 0.0;
		slope[0] = 0.0f;

		// 追赶法求解三对角方程组
		for (int k = 1; k <= ii - 1; k++) {
			double d3 = 1.0 / (diag[k] - offDiag[k - 1] * m[k + n - 1]);
			m[k] = (float) ((slope[k] - offDiag[k - 1] * m[k - 1]) * d3);
			m[k + n] = (float) (d3 * offDiag[k]);
		}
		// The last row uses the end slope f2 minus the last interval's slope.
		m[ii] = (float) (1.0 / (diag0 - offDiag[ii - 1] * m[n + ii - 1]) * (f2 - lastSlope - offDiag[ii - 1] * m[ii - 1]));
		for (int k = n - 2; k >= 0; k--) {
			m[k] -= m[k + n] * m[k + 1];
		}

		// Samples that the search does not place, such as one equal to x[ii], default to the last
		// interval.
		int[] i = new int[nzz];
		for (int k = 0; k < nzz; k++) {
			i[k] = ii;
		}

		float scale = 1.0f * ii / (x[ii] - x[0]);
		int p = 0;
		int p1 = 1;
		// A single merge-style pass that assumes z is ascending. Example: knots 0, 2.3, 2.7 with z
		// = 0, 0.767, 1.533, 2.3, 2.7 give intervals 1, 1, 1, 2, and the default 2 for the last
		// sample.
		while (p1 <= ii) {// 搜索要插值的点所在的区间，找出x[i-1] 到 x[i]的 i
			if (z[p] < x[p1]) {
				i[p] = p1;
				p++;
				if (p == nzz) {
					return evaluateSpline(nzz, i, scale, x, y, z, m);
				}
			} else {
				p1++;
			}
		}
		return evaluateSpline(nzz, i, scale, x, y, z, m);
	}

}
