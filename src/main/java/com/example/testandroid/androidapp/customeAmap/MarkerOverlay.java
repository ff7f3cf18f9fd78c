/*
 * Base class for map drawing tools. It keeps two parallel lists: visible point markers and hidden
 * "remove" handle markers at the same positions, and it passes touches and added points to hooks
 * that subclasses override. addMarkerAt and addBitmapMarker each append one marker and one handle
 * per point, so the two lists stay index-aligned. showHandles, hideMarkers and removeHandle then
 * branch on style. Styles 5 and 6 act per point and keep their markers visible; other styles act
 * only on the newest handle or on all handles at once.
 */
package com.example.testandroid.androidapp.customeAmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.testandroid.androidapp.R;

import java.util.ArrayList;

/**
 * 标绘基类
 */
public class MarkerOverlay {

	protected Context context;

	//抽象结构 Marker 存储自定义点的集合
	protected ArrayList<Marker> markers;


	protected AMap map;

	protected BitmapDescriptor icon;

	/**
	 * -1 means nothing is selected; only setSelectedIndex changes it.
	 */
	protected int selectedIndex = -1;
	protected boolean enabled = false;

	// 标绘类型
	protected int type;

	// 标绘风格
	protected int style;

	/**
	 * One handle per entry in markers, created hidden at zIndex 10 so it draws above its point
	 * marker at zIndex 9.
	 */
	protected ArrayList<Marker> handleMarkers;
	protected int handleSize = 40;
	protected int color = Color.BLACK;

	/**
	 * This one Point is reused by updateTouchPoint and selectAt, so the object passed to
	 * onPointTouched is overwritten on the next touch; subclasses that keep it must copy it.
	 */
	protected Point touchPoint = new Point();

	public MarkerOverlay(AMap map, Context context) {
		// With type -1, addMarkerAt takes the normal path until setType(14) moves marker creation
		// over to addBitmapMarker.
		this.type = -1;
		this.style = 1;
		this.map = map;
		this.context = context;
		this.markers = new ArrayList<>();
		this.handleMarkers = new ArrayList<>();
		// Default icon for markers added by addMarkerAt; setIconResource replaces it.
		this.icon = BitmapDescriptorFactory
				.fromResource(R.drawable.handle_ancher);
	}

	public final void hide() {
		hideMarkers();
	}

	public final void setIconResource(int resourceId) {
		icon = BitmapDescriptorFactory.fromResource(resourceId);
	}

	protected final void addBitmapMarker(Bitmap bitmap, LatLng latlng) {
		// Only type 14 adds anything here; any other type makes the call do nothing. It also
		// overwrites the shared icon field with this bitmap.
		if(type == 14) {
			icon = BitmapDescriptorFactory.fromBitmap(bitmap);
			Marker marker = map.addMarker(new MarkerOptions().icon(icon)
					.zIndex(9).position(latlng).anchor(0.5f, 0.5f));
			if(markers != null) {
				markers.add(marker);
			}
			Marker handleMarker  =map.addMarker(new MarkerOptions().position(latlng)
					.zIndex(10)
					.anchor(0.5f, 0.5f)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.handle_remove))
					.visible(false));
			if(handleMarkers != null) {
				handleMarkers.add(handleMarker);
			}
		}
	}

	public void onPointTouched(Point point) {

	}

	/**
	 * Stores the event's pixel position, truncated to int, without calling onPointTouched;
	 * selectAt does both.
	 */
	public final void updateTouchPoint(MotionEvent event) {
		touchPoint.x = (int)event.getX();
		touchPoint.y = (int)event.getY();
	}

	public void onLatLngSelected(LatLng latlng) {

	}

	/**
	 * 当Marker被移除时触发
	 * @param marker
	 * 			非null
	 */
	public void onMarkerRemoved(Marker marker) {
	}

	/**
	 * 设置当前工具是否起效
	 * @param flag
	 */
	public final void setEnabled(boolean flag) {
		this.enabled = flag;
	}

	/**
	 * 隐藏Marker
	 */
	public final void hideMarkers() {
		// Handles are hidden whatever the style.
		if(handleMarkers != null && handleMarkers.size() > 0) {
			for(Marker marker : handleMarkers) {
				marker.setVisible(false);
			}
		}
		// In styles 5 and 6 the point markers stay visible and only their handles are hidden.
		if(style != 5 && style != 6) {
			if(markers != null && markers.size() > 0) {
				for(Marker marker : markers) {
					marker.setVisible(false);
				}
			}
		}
	}

	/**
	 *  标绘工具选中
	 * @param index
	 */
	public final void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	/**
	 *
	 * @param event 触摸事件
	 */
	public final void selectAt(MotionEvent event) {
		touchPoint.x = (int)event.getX();
		touchPoint.y = (int)event.getY();
		onPointTouched(touchPoint);
	}

	/**
	 * 增加 Marker 到 markers 与 handleMarkers 中
	 * @param latlng
	 */
	public final void addMarkerAt(LatLng latlng) {		
		if(map == null)
			return;
		// Type 14 adds no marker here, but onLatLngSelected below still runs.
		if(type == 14) {
			//ignore
		}else {
			MarkerOptions options = new MarkerOptions().icon(icon)
				.zIndex(9).position(latlng).anchor(0.5f, 0.5f);

			Marker marker = map.addMarker(options);
			Marker handleMarker = map.addMarker(new MarkerOptions().position(latlng)
					.zIndex(10)
					.anchor(0.5f, 0.5f)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.handle_remove))
					.visible(false));
			if(markers != null) {
				markers.add(marker);
			}
			if(handleMarkers != null) {
				handleMarkers.add(handleMarker);
			}
		}
		// Runs after the new marker and handle are in the lists, so the subclass already sees
		// them.
		onLatLngSelected(latlng);
	}


	/**
	 * 去除特定的 Marker
	 * @param marker
	 * 			非null
	 */
	public final boolean tryRemoveMarker(Marker marker) {
		// Markers are matched with equals. Nothing is removed here: onMarkerRemoved decides that,
		// as SingleMarkerOverlay does. Returns true if a match was found.
		if(markers != null && markers.size() > 0) {
			for(Marker m : markers) {
				if(m.equals(marker)) {
					onMarkerRemoved(marker);
					return true;
				}
			}
		}
		return false;
	}

	public final void showHandles() {
		// Styles 5 and 6 reveal every handle. Other styles reveal only the one added last; with
		// three handles, only index 2 becomes visible.
		if(style == 5 || style == 6){
			if(handleMarkers != null) {
				for(Marker marker : handleMarkers) {
					if(marker != null)
						marker.setVisible(true);
				}
			}
		}else {			
			if(handleMarkers != null) {
				int count = handleMarkers.size();
				if(count != 0) {
					Marker handle = handleMarkers.get(count - 1);
					if(handle != null) {
						handle.setVisible(true);
					}
				}
			}
		}
	}
	public final void setHandleSize(int size) {
		handleSize = size;
	}

	/**
	 * 移除图标
	 * @param handle
	 * 		点击待删除的Mark，非null
	 * @return
	 * 		删除结果
	 */
	public final boolean removeHandle(Marker handle) {
		boolean result = false;
		// First pass: a tapped marker counts as a handle if its latitude and longitude exactly
		// equal those of any stored handle, not by identity.
		if(handleMarkers != null && handleMarkers.size() > 0) {
			for(Marker marker : handleMarkers) {
				LatLng one = handle.getPosition();
				LatLng two = marker.getPosition();
				if(one.longitude == two.longitude && one.latitude == two.latitude) {
					result = true;
					break;
				}
			}
		}
		if(result) {
			// Styles 5 and 6 remove the handle at the tapped position and the point marker at the
			// same index in markers, which relies on both lists being appended in step.
			if(style == 5 || style == 6) {
				if(handleMarkers != null) {
					for(int i = 0; i < handleMarkers.size(); i++) {
						Marker marker = handleMarkers.get(i);
						LatLng one = handle.getPosition();
						LatLng two = marker.getPosition();
						if(marker == null ||
								one.longitude != two.longitude || one.latitude != two.latitude) {
							continue;
						}
						//remove handle at handles
						marker.remove();
						handleMarkers.remove(marker);
						//remove handle at markers
						if(markers != null && markers.size() > 0 && i < markers.size()) {
							Marker mark = markers.get(i);
							if(mark != null) {
								mark.remove();
								markers.remove(mark);
							}
						}						
					}
				}
			}else {
				// Other styles take every handle off the map and empty the list, but leave the
				// point markers in place.
				if(handleMarkers != null) {
					for(Marker marker : handleMarkers) {
						marker.remove();
					}
					handleMarkers.clear();
				}
			}			
			// The subclass is told once, with the tapped marker, after both lists are updated.
			onMarkerRemoved(handle);
		}
		return result;
	}


	public final int getMarkerCount() {
		if(markers != null) {
			return markers.size();
		}else {
			return 0;
		}
	}

	public final void setColor(int color) {
		this.color = color;
	}

	public final int getHandleCount() {
		if(handleMarkers != null)
			return handleMarkers.size();
		else
			return 0;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final void setStyle(int style) {
		this.style = style;
	}
}
