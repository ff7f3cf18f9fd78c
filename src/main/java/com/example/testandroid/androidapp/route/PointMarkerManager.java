/*
 * Draws a route point on the map as a route marker chosen by point type, and later as a danger
 * marker whose icon comes from the point's weather data. addRouteMarker must run first, since it
 * sets the point type, and both update methods skip types 0 and 1. Because the type defaults to 0,
 * a point that was never prepared never gets a danger marker. Each update reduces ice, turbulence
 * and, in the weather variant, visibility to one level. It maps that level through DangerIconMap
 * to an icon, adds the danger marker and removes the route marker.
 */
package com.example.testandroid.androidapp.route;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.data.PointDangerData;
import com.example.testandroid.androidapp.data.SinglePointData;
import com.example.testandroid.androidapp.utils.RouteStates;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

//航路点Marker标记辅助类，
//主要用于完成航路点的Marker标记显示
//
public final class PointMarkerManager {
	private RoutePointMarker owner = null;// 所属的航路点对象

	private Marker routeMarker = null;// 航路点的Marker标记
	private Marker dangerMarker = null;// 航路点危险天气的气象标识
	private MapView mapView=null;

	/**
	 * Set only by addRouteMarker. Start and end points keep their route marker because both update
	 * methods skip them.
	 */
	private int pointType = 0;// 航路点的类型0表示起点,1表示终点、其他表示普通航路点
	private RouteStats weatherInfo = null;// 航路点的气象及风切变信息
	/**
	 * Set by updateDangerMarkerWithWeather. It is false when all four weather series are empty,
	 * and that case draws the plain normal icon without a title.
	 */
	private boolean hasDanger=false;
	
	SinglePointData singlePoint;

	public PointMarkerManager(RoutePointMarker owner, MapView mapView) {
		this.mapView = mapView;
		this.owner = owner;
	}

	/**
	 * Returns the danger marker, or null before an update has drawn one and after clearMarkers.
	 */
	public final Marker getDangerMarker() {
		if (this.dangerMarker != null
				&& this.dangerMarker instanceof Marker) {
			return (Marker) this.dangerMarker;
		} else {
			return null;
		}
	}

	// 绘制航路点的Marker标记
	public final void addRouteMarker(int type) {
		this.pointType = type;
		
		String text = null;
		int iconId = R.drawable.routepoint_start;
		// Type 0 is the start, 1 the end and any other value a middle point; each gets its own
		// icon and title.
		if (this.pointType == 0) {
			iconId = R.drawable.routepoint_start;
			text = "起点";
		} else if(this.pointType == 1){
			iconId = R.drawable.routepoint_end;
			text = "终点";
		}
		else{
			iconId = R.drawable.routepoint_middle;
			text = "中间点";
		}
		
		Bitmap bitmap = BitmapFactory.decodeResource(this.mapView.getResources(), iconId);
		// Start and end icons are scaled to one half and middle icons to three quarters. Division
		// happens first, so a 90-pixel width gives 90/4*2 = 44 and 90/4*3 = 66.
		if(this.pointType == 0 || this.pointType == 1){
		  bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()/4*2, bitmap.getHeight()/4*2, true);
		}else{
			bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()/4*3, bitmap.getHeight()/4*3, true);
		}
		
		//创建航路点的标记
		BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
				.fromBitmap(bitmap);		
		MarkerOptions options = null;
		// Start and end markers use z-index 19, above danger markers at 10. Middle markers use 5,
		// so a danger marker draws over them.
		if(this.pointType == 0 || this.pointType == 1){
			 options = new MarkerOptions()
			.position(owner.getPosition()).icon(bitmapDescriptor)
			.zIndex(19).title(text);
		}else{
			 options = new MarkerOptions()
			.position(owner.getPosition()).icon(bitmapDescriptor)
			 .title(text);
			 options.zIndex(5);
		}
		// Kept so getRouteMarker can return it and the update methods or clearMarkers can remove
		// it.
		this.routeMarker = (Marker) this.mapView.getMap().addMarker(options);
	}

	// 更新航路点的Marker标记，即危险区域
	public final void updateDangerMarker(SinglePointData singlePoint) {
		this.singlePoint = singlePoint;
		// Does nothing for a null point or for start and end points.
		if (this.singlePoint !=null && this.pointType != 1&& this.pointType != 0) {
			// -9999 is the value passed on to RouteStates when the danger map has no entry for key
			// 200 or 500.
			double turb200 = -9999;
			double turb500 = -9999;
			double ice200 = -9999;
			if(this.singlePoint.hmDanger!=null&&this.singlePoint.hmDanger.size()>0)
			{
				Set<Integer> set =this.singlePoint.hmDanger.keySet();
				Iterator<Integer>it  = set.iterator();
				while(it.hasNext()){
					int key = it.next();
					PointDangerData dangerData = this.singlePoint.hmDanger.get(key);
					// Key 200 supplies the ice value and the first turbulence value, key 500
					// supplies the second turbulence value, and other keys are ignored.
					if(key == 200){
						ice200 = dangerData.ice;
						turb200 = dangerData.turb;						
					}
					else if(key == 500){
						turb500 = dangerData.turb;						
					}
				}
			}
					
			// Horizontal visibility is fixed at LOW in this method, so the cumulonimbus levels are
			// never chosen here.
			int horizonInt =DangerLevel.LOW;
			int iceInt = RouteStates.getRouteStatus(ice200);
       		int turbInt200 = RouteStates.getRouteState(turb200);
			int turbInt500 = RouteStates.getRouteState(turb500);
			int viewLevel=0;
			// Ratings are tried in a fixed order, all HIGH ratings before any MEDIUM: visibility,
			// ice, turbulence from key 200, then turbulence from key 500. For example, ice MEDIUM
			// with key-500 turbulence HIGH gives TURB_HIGH.
			if(horizonInt==DangerLevel.HIGH){
				viewLevel=WeatherLevel.CB_HIGH;
			}
			else if(iceInt==DangerLevel.HIGH){
				viewLevel=WeatherLevel.ICE_HIGH;
			}
			else if(turbInt200==DangerLevel.HIGH){
				viewLevel=WeatherLevel.CAT_HIGH;
			}	
			else if(turbInt500==DangerLevel.HIGH){
				viewLevel=WeatherLevel.TURB_HIGH;
			}	
			else if(horizonInt==DangerLevel.MEDIUM){
				viewLevel=WeatherLevel.CB_MEDIUM;
			}
			else if(iceInt==DangerLevel.MEDIUM){
				viewLevel=WeatherLevel.ICE_MEDIUM;
			}
			else if(turbInt200==DangerLevel.MEDIUM){
				viewLevel=WeatherLevel.CAT_MEDIUM;
			}
			else if(turbInt500==DangerLevel.MEDIUM){
				viewLevel=WeatherLevel.TURB_MEDIUM;
			}
			else 
			{
				viewLevel=WeatherLevel.NORMAL;
			}
			
			String text = null;
			int iconId = R.drawable.icon_point_normal;
			// A level of 0 gives the normal icon with no title. Any other level finds its case
			// through DangerIconMap, and a slot holding 0 reaches the default, which gives the
			// normal icon a title.
			if (viewLevel!=0) {
				switch (DangerIconMap.iconIndexMap[viewLevel - 1]) {
				case 1: iconId = R.drawable.icon_point_ice3;text="积冰";break;
				case 2: iconId = R.drawable.icon_point_ice2;text="积冰";break;
				case 3: iconId = R.drawable.icon_point_turb3;text="云中颠簸";break;
				case 4: iconId = R.drawable.icon_point_turb2;text="云中颠簸";break;				
				case 5: iconId = R.drawable.icon_point_cat3;text="晴空颠簸";break;
				case 6: iconId = R.drawable.icon_point_cat2;text="晴空颠簸";break;				
				case 7: iconId = R.drawable.icon_point_cb3;text="积雨云";break;
				case 8: iconId = R.drawable.icon_point_cb2;text="积雨云";break;
				default:iconId = R.drawable.icon_point_normal;text="正常";break;
				}
			} else {
				iconId = R.drawable.icon_point_normal;
				text = null;
			}
			// Danger icons are drawn at half size, and the anchor set below centres them on the
			// point.
			Bitmap bitmap = BitmapFactory.decodeResource(mapView.getResources(), iconId);
			bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()/2, bitmap.getHeight()/2, true);

			// 创建航路点的标记
			BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
					.fromBitmap(bitmap);
			MarkerOptions options = new MarkerOptions()
					.position(owner.getPosition()).icon(bitmapDescriptor)
					.title(text).zIndex(10);
			this.dangerMarker =(Marker) this.mapView.getMap().addMarker(options);
			this.dangerMarker.setAnchor(0.5f, 0.5f);
			// Once the danger marker is on the map, the route marker is removed and dropped, so
			// getRouteMarker then returns null.
			if (this.routeMarker != null) {
				this.routeMarker.remove();
				this.routeMarker = null;
			}
		}
	}
		
	// 更新航路点的Marker标记，即危险区域
	public final void updateDangerMarkerWithWeather(RouteStats weatherInfo,SinglePointData singlePoint) {
		this.weatherInfo = weatherInfo;
		this.singlePoint = singlePoint;
		// Needs both the weather statistics and the point data; the start and end checks then
		// follow as in updateDangerMarker.
		if (this.weatherInfo != null&&this.singlePoint !=null) {
			if (this.pointType != 1&& this.pointType != 0) {
				double turb200 = -9999;
				double turb500 = -9999;
				double ice200 = -9999;
				if(this.singlePoint.hmDanger!=null&&this.singlePoint.hmDanger.size()>0)
				{
					Set<Integer> set =this.singlePoint.hmDanger.keySet();
					Iterator<Integer>it  = set.iterator();
					while(it.hasNext()){
						int key = it.next();
						PointDangerData dangerData = this.singlePoint.hmDanger.get(key);
						if(key == 200){
							ice200 = dangerData.ice;
							turb200 = dangerData.turb;						
						}
						else if(key == 500){
							turb500 = dangerData.turb;						
						}
					}
				}
			
				int horizonInt =DangerLevel.LOW;
				if (this.weatherInfo.getFourthSeries() != null
						&& this.weatherInfo.getFourthSeries().getValuesByName() != null) {
					HashMap<String, Double> visibleMap = this.weatherInfo
							.getFourthSeries().getValuesByName();
					// Visibility up to 0.5 is LOW, above 0.5 up to 0.8 is MEDIUM and above 0.8 is
					// HIGH, so 0.7 gives MEDIUM. A non-empty map must hold HORIZONTAL, since
					// unboxing a missing value throws NullPointerException.
					if (visibleMap.size() > 0) {
						double visible = visibleMap.get("HORIZONTAL");
						if (visible <= 0.5) {
							horizonInt = DangerLevel.LOW;
						} else if(visible <= 0.8){
							horizonInt = DangerLevel.MEDIUM;
						}
						else{
							horizonInt = DangerLevel.HIGH;
						}
					}
				}
	
				int iceInt = RouteStates.getRouteStatus(ice200);
	       		int turbInt200 = RouteStates.getRouteState(turb200);
				int turbInt500 = RouteStates.getRouteState(turb500);
				
				int viewLevel = 0;
				// All four series and their value maps must be non-null here, because they are
				// read without checks. When all four are empty, no danger is shown.
				if (this.weatherInfo.getFourthSeries().getValuesByName().size() == 0
						&& this.weatherInfo.getSecondSeries()
								.getValuesByName().size() == 0
						&& this.weatherInfo.getThirdSeries()
								.getValuesByName().size() == 0
						&& this.weatherInfo.getFirstSeries()
								.getValuesByName().size() == 0) 
				{
					viewLevel = 0;
					hasDanger=false;
				}
				else 
				{
					hasDanger=true;
					// Uses the same order as updateDangerMarker, but visibility now takes part, so
					// HIGH visibility picks CB_HIGH before any ice or turbulence rating.
					if (horizonInt == DangerLevel.HIGH) {
						viewLevel = WeatherLevel.CB_HIGH;
					} else if (iceInt == DangerLevel.HIGH) {
						viewLevel = WeatherLevel.ICE_HIGH;
					} else if (turbInt200 == DangerLevel.HIGH) {
						viewLevel = WeatherLevel.CAT_HIGH;
					} else if (turbInt500 == DangerLevel.HIGH) {
						viewLevel = WeatherLevel.TURB_HIGH;
					} else if (horizonInt == DangerLevel.MEDIUM) {
						viewLevel = WeatherLevel.CB_MEDIUM;
					} else if (iceInt == DangerLevel.MEDIUM) {
						viewLevel = WeatherLevel.ICE_MEDIUM;
					} else if (turbInt200 == DangerLevel.MEDIUM) {
						viewLevel = WeatherLevel.CAT_MEDIUM;
					} else if (turbInt500 == DangerLevel.MEDIUM) {
						viewLevel = WeatherLevel.TURB_MEDIUM;
					} else {
						viewLevel = WeatherLevel.NORMAL;
					}
				}
				
				String text = null;
				int iconId = R.drawable.icon_point_normal;
				// Also requires hasDanger, so a weather record with all four series empty draws
				// the untitled normal icon.
				if (hasDanger&&viewLevel!=0) {
					switch (DangerIconMap.iconIndexMap[viewLevel - 1]) {
					case 1: iconId = R.drawable.icon_point_ice3;text="积冰";break;
					case 2: iconId = R.drawable.icon_point_ice2;text="积冰";break;
					case 3: iconId = R.drawable.icon_point_turb3;text="云中颠簸";break;
					case 4: iconId = R.drawable.icon_point_turb2;text="云中颠簸";break;				
					case 5: iconId = R.drawable.icon_point_cat3;text="晴空颠簸";break;
					case 6: iconId = R.drawable.icon_point_cat2;text="晴空颠簸";break;				
					case 7: iconId = R.drawable.icon_point_cb3;text="积雨云";break;
					case 8: iconId = R.drawable.icon_point_cb2;text="积雨云";break;
					default:iconId = R.drawable.icon_point_normal;text="正常";break;
					}
				} else {
					iconId = R.drawable.icon_point_normal;
					text = null;
				}
				Bitmap bitmap = BitmapFactory.decodeResource(mapView.getResources(), iconId);
				bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()/2, bitmap.getHeight()/2, true);
				// 创建航路点的标记
				BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
						.fromBitmap(bitmap);
				MarkerOptions options = new MarkerOptions()
						.position(owner.getPosition()).icon(bitmapDescriptor)
						.title(text).zIndex(10);
				this.dangerMarker =(Marker) this.mapView.getMap().addMarker(options);
				this.dangerMarker.setAnchor(0.5f, 0.5f);
				if (this.routeMarker != null) {
					this.routeMarker.remove();
					this.routeMarker = null;
				}
			}
		}
		
	}

	// 获取航路点的Marker标记
	public final Marker getRouteMarker() {
		if (this.routeMarker != null&& this.routeMarker instanceof Marker) {
			return (Marker) this.routeMarker;
		} else {
			return null;
		}
	}
	
	/**
	 * Removes the route marker, then hides and removes the danger marker. Nulling both lets the
	 * getters report null and makes a second call do nothing.
	 */
	public final void clearMarkers(){
		  if(routeMarker!=null)
		  {
			  routeMarker.remove();
			  routeMarker = null;
		  }
		  if(dangerMarker!=null)
		  {
			  dangerMarker.setVisible(false);
			  dangerMarker.remove();
			  dangerMarker=null;
		  }
	  }
}
