/*
 * Applies RadarController's results on the handler's looper. Message 3 draws a bitmap as a ground
 * overlay over the current frame's bounds and relabels the time. Message 1 stores a parsed image
 * list with its first and last dates and calls the data-loaded listener. Message 0 reports that no
 * list could be loaded. Other codes are ignored, and each case returns false, so the Handler's own
 * handleMessage still runs.
 */
package com.example.testandroid.androidapp.controller;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.example.testandroid.androidapp.data.EventHttpErrorById;
import com.example.testandroid.androidapp.data.RadarMapData;
import com.example.testandroid.androidapp.data.SingleRadarImageInfo;
import com.example.testandroid.androidapp.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

final class RadarMapMessageHandler implements Handler.Callback
{
    final RadarController controller;

    RadarMapMessageHandler(RadarController radarcontroller)
    {
        controller = radarcontroller;
    }

    @Override
    public final boolean handleMessage(Message message)
    {
        switch (message.what)
        {
        	case 3:
            {
                Bitmap bitmap = (Bitmap)message.obj;
                // When there is no map, as after clear, or no chosen frame, the bitmap is dropped.
                if (controller.map != null && controller.currentImage != null)
                {
                    LatLng latlng = new LatLng(controller.currentImage.slat, controller.currentImage.slng);
                    LatLng latlng1 = new LatLng(controller.currentImage.elat, controller.currentImage.elng);
                    // Both corners are added with include, so either corner may be the south-west
                    // one.
                    LatLngBounds latlngbounds = new LatLngBounds.Builder().include(latlng1).include(latlng).build();
                    // A single overlay is reused: later frames move it and swap its image, so
                    // frames replace each other rather than stack.
                    if (controller.overlay == null)
                    {
                        GroundOverlayOptions groundoverlayoptions = (new GroundOverlayOptions()).positionFromBounds(latlngbounds).image(BitmapDescriptorFactory.fromBitmap(bitmap));
                        if (controller.map != null)
                            controller.overlay = controller.map.addGroundOverlay(groundoverlayoptions);
                    } else
                    {
                        controller.overlay.setPositionFromBounds(latlngbounds);
                        controller.overlay.setImage(BitmapDescriptorFactory.fromBitmap(bitmap));
                    }
                    
                    if (controller.label != null)
                    {
                        String time = controller.currentImage.date;
                        // The date is yyyyMMddHHmm, so characters 6–8 are the day, 8–10 the hour
                        // and 10 onward the minutes. A date ending in 151230 yields day 15, hour
                        // 12 and minute 30, followed by the pollutant name.
                        controller.label.setText((new StringBuilder()).append(time.substring(6, 8)).append("日")
                        		.append(time.substring(8, 10)).append("时")
                        		.append(time.substring(10)).append("分")
                        		.append("   ").append(controller.pollutant).toString());
                    } 
                }
                break;
            }
            case 1:
            {
            	RadarMapData info = (RadarMapData) message.obj;
                // info.data replaces the list even when it is null or empty. In that case
                // startTime and endTime keep their old values, and the listener is still called.
                controller.images = info.data;
                if (controller.images != null && controller.images.size() > 0)
                {
                    controller.startTime = ((SingleRadarImageInfo)controller.images.get(0)).date;
                    controller.endTime = ((SingleRadarImageInfo)controller.images.get(controller.images.size() - 1)).date;
                }
                
                if (controller.listener != null) 
                {
                	controller.listener.onDataLoaded();
                }
                
            	break;
            }
            case 0: 
            {
                // The toast is skipped when hasTrendData is set.
                if (!controller.hasTrendData) 
                	ToastUtils.showToast(controller.context, "暂时没有" +controller.pollutant + "未来趋势数据");

                if (controller.label != null && controller.pollutant != null)
                {
                	// Leading spaces keep the pollutant name in the label with no frame time
                	// shown.
                	controller.label.setText("                             " + controller.pollutant);
                }
                
                // Posts EventHttpErrorById with the layer's sign status (36), so the layer
                // controller drops this layer and a later tap asks again.
                EventBus.getDefault().post(new EventHttpErrorById(controller.signStatus));
                
            	break;
            }
        }
        
        return false;
    }
}
