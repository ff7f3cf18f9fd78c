/*
 * Draws a gridded image layer as a set of ground overlays, one per tile. updateData builds a
 * request from the start time, depth title and label, then either reuses cached RnOrRhData or
 * posts a request whose callback caches the data and calls downloadTiles. downloadTiles sizes the
 * overlays list to the grid and fills each tile from a blank image, the bitmap cache or an
 * asynchronous download. placeOverlay turns a tile's row and column into map bounds and creates or
 * updates its overlay, under a class-wide lock shared with the tile callback.
 */
package com.example.testandroid.androidapp.controller.ocean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.http.AppConfig;
import com.example.testandroid.androidapp.http.RequestBuilder;
import com.example.testandroid.androidapp.model.RnOrRhData;
import com.example.testandroid.androidapp.utils.ToastUtils;

import org.afinal.simplecache.ACache;

import java.util.ArrayList;

/**
 * 等值面
 */

public class MultiInflateLayer extends BaseOverlay {
	/**
	 * Holds one slot per tile, indexed as row times col plus column; a null slot means that tile
	 * has no overlay yet.
	 */
	private ArrayList<GroundOverlay> overlays;
	// 等值面
	String url;
	private String altUrl;
	// 等值面数据
	RnOrRhData rnOrRhData;
	private String year;
	private String month;
	private String day;
	private String hour;
	private RnOrRhData.DataBean dataBean;
	private boolean useSuoUrl;

	public MultiInflateLayer(Context context, AMap aMap, LinearLayout parentLayout) {
		super(context, aMap, parentLayout);
		useSuoUrl = AppConfig.updateEnabled;
	}

	final void placeOverlay(int row, int col, Bitmap bitmap) {
		// 根据右上角和左下角经纬度绘制等值面
		if (dataBean == null) {
			return;
		}
		// The grid spans slat to elat and slng to elng, with row 0 at the northern edge. With elat
		// 40, slat 20 and 2 rows, each row covers 10 degrees, so row 1 spans 20 to 30. With slng
		// 100, elng 140 and 4 columns, column 1 spans 110 to 120.
		double lap = (dataBean.elat - dataBean.slat) / dataBean.row;
		double lop = (dataBean.elng - dataBean.slng) / dataBean.col;
		double bottom = dataBean.elat - (row + 1) * lap;
		double left = dataBean.slng + col * lop;
		double top = dataBean.elat - row * lap;
		double right = dataBean.slng + (col + 1) * lop;
		Log.e("OceanMultiInflate", "show: " + bottom + "  " + left + " == " + top + "  " + right + "  " + row + "  " + col);
		LatLng slp = new LatLng(bottom, left);
		LatLng ntp = new LatLng(top, right);
		LatLngBounds bounds = new LatLngBounds.Builder().include(ntp).include(slp).build();
		if (map == null || bitmap == null) {
			return;
		}
		// For that 2 by 4 grid, row 1 column 1 uses slot 5. An existing overlay there is moved and
		// given the new image; otherwise a new one is added and stored in the slot. Nothing is
		// drawn while overlays is null.
		int id = row * dataBean.col + col;
		if (overlays != null) {
			if (overlays.get(id) != null) {
				GroundOverlay groundOverlay = overlays.get(id);
				groundOverlay.setPositionFromBounds(bounds);
				groundOverlay.setZIndex(10.0f);
				groundOverlay.setImage(BitmapDescriptorFactory.fromBitmap(bitmap));
			} else {
				GroundOverlayOptions options = new GroundOverlayOptions().positionFromBounds(bounds).image(BitmapDescriptorFactory.fromBitmap(bitmap)).zIndex(10.0f);
				GroundOverlay groundOverlay = map.addGroundOverlay(options);
				overlays.set(id, groundOverlay);
			}
		}
	}


	final void downloadTiles() {
		if (rnOrRhData == null || rnOrRhData.status_code != 0 || rnOrRhData.data == null) {
			return;
		}
		dataBean = rnOrRhData.data;
		if (dataBean.files == null || dataBean.files.size() == 0) {
			return;
		}
		// The list is padded with nulls rather than cleared, so overlays from an earlier grid are
		// reused for the same slots.
		int cell = (int) (dataBean.row * dataBean.col);
		if (overlays != null) {
			if (overlays.size() < cell) {
				for (int r = overlays.size(); r < cell; r++) {
					overlays.add(null);
				}
			}
		} else {
			overlays = new ArrayList<>(cell);
			for (int r = 0; r < cell; r++) {
				overlays.add(null);
			}
		}
		for (int row = 0; row < dataBean.row; row++) {
			for (int c = 0; c < dataBean.col; c++) {
				String partUrl;
				// A tile index absent from files is drawn with the blank image. An index present
				// with a null value is skipped and keeps whatever overlay its slot already has.
				if (dataBean.files.containsKey(row * dataBean.col + c)) {
					partUrl = dataBean.files.get(row * dataBean.col + c);
				} else {
					// 绘制空白区域
					synchronized (MultiInflateLayer.class) {
						placeOverlay(row, c, BitmapFactory.decodeResource(context.getResources(), R.drawable.blank));
					}
					continue;
				}
				if (partUrl == null) {
					continue;
				}
				partUrl = "http://data-service.example/"
						+ dataBean.url
						+ partUrl
						+ ".mkt";
				// 从本地缓存获取
				Log.e("OceanMultiInflate", "downloadInflate: " + row + "  " + c + "  " + partUrl);
				// A cached bitmap is placed at once; otherwise TileBitmapCallback downloads the
				// tile, places it and caches it for three hours.
				Bitmap bitmap = ACache.get(context).getAsBitmap(partUrl);
				if (bitmap != null) {
					synchronized (MultiInflateLayer.class) {
						placeOverlay(row, c, bitmap);
						continue;
					}
				} else {
					RequestBuilder.create(context)
							.setPath(partUrl)
							.asBitmap()
							.execute(new TileBitmapCallback(this, row, c, partUrl));
				}
			}
		}
	}

	final void showError() {
		// The toast appears only while the layer is not visible; the frame is hidden and the text
		// reset either way.
		if (!visible) {
			ToastUtils.showToast(context, detail + context.getString(R.string.nodata));
		}
		if (frame != null)
			frame.setVisibility(View.GONE);
		if (textView != null) {
			if (this.detail != null)
				textView.setText(detail);
		}
	}

	public final void updateData() {
		if (!visible) {
			showTemporarily();
		}
		if (startPoint == null) {
			new IllegalArgumentException("no time to display data");
		}
		if (index == -1) {
			new IllegalArgumentException("no id to display data");
		}
		if (label == null) {
			new IllegalArgumentException("no level to display data");
		}

		year = startPoint.toString("yyyy");
		month = startPoint.toString("MM");
		day = startPoint.toString("dd");
		hour = startPoint.toString("HH");
		url = "http://data-service.example/hycom/img?depth=" + title + "&eles=" + label + "&year=" + year + "&month=" + month + "&day=" + day + "&hour=" + hour;
		altUrl = "http://data-service.example/hy1Suo/img/?depth=" + title + "&eles=" + label + "&year=" + year + "&month=" + month + "&day=" + day + "&hour=" + hour;
		Log.e("OceanMultiInflate", "updateData: " + url);
		Log.e("OceanMultiInflate", "updateData: " + altUrl);
		// 从缓存中读取数据
		rnOrRhData = (RnOrRhData) ACache.get(context).getAsObject(url);
		if (rnOrRhData != null) {
			hide();
			if (rnOrRhData != null) {
				Log.i("OceanMultiInflate", "show: " + String.valueOf(rnOrRhData.data));
			}
			downloadTiles();
		} else {
			// useSuoUrl is read from AppConfig.updateEnabled once, in the constructor.
			if (useSuoUrl) {
				RequestBuilder.create(context)
						.setPath("http://data-service.example/hy1Suo/img/")
						.addParam("eles", "TT")
						.addParam("depth", title)
						.addParam("year", year)
						.addParam("month", month)
						.addParam("day", day)
						.addParam("hour", hour)
						.post()
						.execute(new InflateHttpCallback(this));
			} else {
				RequestBuilder.create(context)
						.setPath("http://data-service.example/hycom/img")
						.addParam("eles", label)
						.addParam("depth", title)
						.addParam("year", year)
						.addParam("month", month)
						.addParam("day", day)
						.addParam("hour", hour)
						.post()
						.execute(new InflateFallbackCallback(this));
			}
		}
	}

	@Override
	public final void setIndex(int index) {
		super.setIndex(index);
		// Only index 3 sets detail and label; any other index leaves their previous values.
		switch (index) {
			case 3:
				this.detail = "海温";
				this.label = "watertemp";
				break;
		}
	}


	public final void clearOverlays() {
		if (overlays != null) {
			for (GroundOverlay overlay : overlays) {
				if (overlay != null) {
					overlay.remove();
				}
			}
			// The list is set to null so the next downloadTiles allocates a fresh one; map is
			// cleared too, after which placeOverlay draws nothing.
			overlays.clear();
			overlays = null;
		}
		this.map = null;
		if (textView != null && textView.getParent() != null) {
			if (parentLayout != null)
				parentLayout.removeView(textView);
			textView = null;
		}
		if (parentLayout.getChildCount() == 0) {
			parentLayout.setVisibility(View.GONE);
		}
	}
}
