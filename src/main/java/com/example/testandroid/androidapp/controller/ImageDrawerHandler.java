/*
 * Turns network callbacks and internal requests into map and UI updates for an ImageDrawer,
 * dispatching on msg.what. Callbacks such as RadarMapCallback, SingleRadarParseCallback and
 * TileBitmapCallback post messages here. The cases read and write the drawer's shared fields
 * (radarMapData, frameCount, currentIndex, pendingPosition, bitmapCache and the overlays). They
 * often call ImageDrawer helpers that start more downloads, whose callbacks post back here, so
 * frames load as a chain of message, request, callback and message. Progress goes to the listener
 * as date ranges and loading state, and to EventBus as status and error events.
 */
package com.example.testandroid.androidapp.controller;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.example.testandroid.androidapp.data.EventH8SignStatus;
import com.example.testandroid.androidapp.data.EventHttpErrorById;
import com.example.testandroid.androidapp.data.H8ImageData;
import com.example.testandroid.androidapp.data.MutliRadarImageInfo;
import com.example.testandroid.androidapp.data.RadarDistributionData;
import com.example.testandroid.androidapp.data.SingleRadarData;
import com.example.testandroid.androidapp.data.SingleRadarImageInfo;
import com.example.testandroid.androidapp.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class ImageDrawerHandler extends Handler {

    final ImageDrawer drawer;

    ImageDrawerHandler( ImageDrawer drawer ) {
        this.drawer = drawer;
    }

    /**
     * A radius of -9999 marks a station without one and is replaced by 460 km.
     */
    private static int radiusKm( int radius ) {
        return radius != -9999 ? radius : 460;
    }

    @Override
    public final void handleMessage( Message msg ) {
        super.handleMessage(msg);

        switch ( msg.what ) {
            // Failure path, for example from RadarFailureCallback. Radar types 11, 12 and 13 each
            // get their own toast and report loading false; other types get neither. The time
            // label then shows the title after padding spaces, and EventHttpErrorById tells
            // subscribers which type failed.
            case 0:
                if ( drawer.radarType == 11 ) {
                    ToastUtils.showToast(drawer.context, "暂无雷达图信息" );
                    if ( drawer.listener != null ) drawer.listener.onLoadingChanged( false );
                } else if ( drawer.radarType == 12 ) {
                    ToastUtils.showToast(drawer.context, "暂无卫星云图信息");
                    if (drawer.listener != null) drawer.listener.onLoadingChanged(false);
                } else if ( drawer.radarType == 13 ) {
                    ToastUtils.showToast(drawer.context, "暂无单站雷达信息");
                    if (drawer.listener != null) drawer.listener.onLoadingChanged(false);
                }
                if ( drawer.timeLabel != null && drawer.title != null ) {
                    drawer.timeLabel.setText( "                             " + drawer.title );
                }

                EventBus.getDefault().post(
                        new EventHttpErrorById(drawer.radarType) );

                break;
            // Steps the sequential frame loader. With keepPosition false, the pending position is
            // reset and only the newest (last) frame is requested. With keepPosition true,
            // pendingPosition advances by one and that frame is requested; once it reaches
            // frameCount, loading is reported true instead. Example: with frameCount 5,
            // pendingPosition 3 becomes 4 and item 4 loads; on the next call 4 becomes 5 and the
            // chain stops.
            case 1:
                if ( drawer.radarMapData == null || drawer.radarMapData.data == null ) break;

                drawer.frameCount = drawer.radarMapData.data.size();

                if ( false == drawer.keepPosition ) {
                    ImageDrawer.resetPendingPosition(drawer);
                    // With an empty list, frameCount - 1 would be -1, so the case stops before
                    // calling get.
                    if ( drawer.frameCount == 0 ) break;
                    SingleRadarImageInfo item = drawer.radarMapData.data.get(drawer.frameCount - 1);
                    ImageDrawer.loadMktImage( drawer, item.date, item.url );
                } else {
                    drawer.pendingPosition ++;
                    if (drawer.pendingPosition >= drawer.frameCount) {
                        if (drawer.listener != null) drawer.listener.onLoadingChanged( true );
                        break;
                    }

                    SingleRadarImageInfo item = drawer.radarMapData.data.get( drawer.pendingPosition );
                    ImageDrawer.loadMktImage( drawer, item.date, item.url );
                }
                break;
            case 2:
                // msg.obj must be a Bitmap; it is passed straight to showOverlay.
                Bitmap frameBitmap = (Bitmap) msg.obj;
                ImageDrawer.showOverlay( drawer, frameBitmap );
                break;
            // A frame finished loading, with its date in msg.obj. Without keepPosition, the
            // listener gets the range (last date as max, first as min), and currentIndex jumps to
            // the last frame when the loaded date is that frame's. Message 4 then clears the
            // loading flag. With keepPosition, once bitmapCache holds as many bitmaps as there are
            // frames, the overlay is hidden. On the first such pass with a listener, loading is
            // reported true, markLoaded runs and the break skips the preload step below.
            case 3:
                if ( false == drawer.keepPosition ) {
                    String date = (String) msg.obj;
                    if ( drawer.radarMapData != null && drawer.radarMapData.data != null ) {
                        if (drawer.radarMapData.data.size() > 0) {
                            if ( drawer.listener != null ) drawer.listener.onDateRangeChanged(
                                    drawer.radarMapData.data.get( drawer.radarMapData.data.size() - 1 ).date,
                                    drawer.radarMapData.data.get( 0 ).date );

                            if ( date.equals( drawer.radarMapData.data.get( drawer.radarMapData.data.size() - 1 ).date ) ) {
                                drawer.currentIndex = drawer.radarMapData.data.size() - 1;
                            }
                        }
                    }
                    drawer.handler.sendEmptyMessage( 4 );
                } else {
                    if ( drawer.bitmapCache != null && drawer.bitmapCache.size() == drawer.radarMapData.data.size() ) {
                        drawer.overlayLayout.setVisibility( View.GONE );
                        if ( drawer.listener != null && drawer.loaded == false ) {
                            drawer.listener.onLoadingChanged( true );
                            ImageDrawer.markLoaded( drawer );
                            break;
                        }
                    }
                }
                // The chain continues only while one is running (pendingPosition not -1). The
                // pre-increment moves to the next index, which loads while it stays at most
                // frameCount - 1. Example: with frameCount 4, pendingPosition 2 becomes 3 and
                // loads; at 3 it becomes 4 and nothing is requested.
                if ( drawer.pendingPosition != -1 && ( ++ drawer.pendingPosition ) <= drawer.frameCount - 1 ) {
                    SingleRadarImageInfo item = drawer.radarMapData.data.get(drawer.pendingPosition);
                    ImageDrawer.loadMktImage( drawer, item.date, item.url );
                }
                break;
            // Clears the loading indicator; case 13 also schedules this message 10000 ms ahead.
            case 4:
                if ( drawer.listener != null ) drawer.listener.onLoadingChanged( false );
                break;
            // Station list from RadarFailureCallback. Four parallel lists are rebuilt so that
            // index i of each holds station i's cname, image list, coordinate and radius. An empty
            // data list keeps the previous lists, yet the listener still receives dateStrings and
            // EventH8SignStatus(13) is still posted.
            case 10:
                SingleRadarData radarData = (SingleRadarData) msg.obj;

                List<MutliRadarImageInfo> imgDatas = radarData.data;
                if (imgDatas.size() > 0) {
                    drawer.dateStrings = new ArrayList<>( imgDatas.size() );
                    drawer.stationImageGroups = new ArrayList<>( imgDatas.size() );
                    drawer.stationCoordinates = new ArrayList<>( imgDatas.size() );
                    drawer.radiiKm = new ArrayList<>( imgDatas.size() );

                    for ( MutliRadarImageInfo stationData : imgDatas ) {
                        drawer.dateStrings.add( stationData.cname );
                        drawer.stationImageGroups.add( stationData.imagesdata );
                        drawer.stationCoordinates.add( stationData.latlng );
                        drawer.radiiKm.add( radiusKm( stationData.radius ) );
                    }
                }

                if ( drawer.listener != null ) drawer.listener.onImageListChanged( drawer.dateStrings );

                EventBus.getDefault().post(
                        new EventH8SignStatus( 13 ) );

                break;
            // Single-station frame result with its date in msg.obj. When it is the newest frame,
            // the range is reported and currentIndex moves to the last index. If singleBitmapCache
            // has one bitmap per image, loading is reported false at once. Message 4 is scheduled
            // 10 seconds later either way, so the indicator also clears when some frames never
            // arrive.
            case 13:
                String date = (String) msg.obj;
                if ( date.equals( drawer.singleRadarImages.get( drawer.singleRadarImages.size() - 1 ).date ) ) {
                    if ( drawer.listener != null ) drawer.listener.onDateRangeChanged(
                            drawer.singleRadarImages.get( drawer.singleRadarImages.size() - 1 ).date,
                            drawer.singleRadarImages.get( 0 ).date );

                    drawer.currentIndex = drawer.singleRadarImages.size() - 1;
                }

                if ( drawer.singleBitmapCache != null && drawer.singleBitmapCache.size() == drawer.singleRadarImages.size() ) {
                    if ( drawer.listener != null ) drawer.listener.onLoadingChanged( false );
                }
                drawer.handler.sendEmptyMessageDelayed(4, 10000);
                break;
            // Station counterpart of case 1, ignoring keepPosition: it advances pendingPosition
            // and loads that frame through loadStationMktImage. Past the last frame the chain ends
            // by stepping one frame, backward when seekBarActive and forward otherwise, and only
            // when a listener is set.
            case 14:
                if ( drawer.radarMapData == null || drawer.radarMapData.data == null ) break;

                drawer.pendingPosition ++;
                if (drawer.pendingPosition >= drawer.frameCount) {
                    if ( drawer.listener != null ) {
                        if ( drawer.seekBarActive ) {
                            drawer.previousFrame( drawer.seekTime, drawer.seekBar );
                        } else {
                            drawer.nextFrame( drawer.seekTime, drawer.seekBar );
                        }
                    }
                    break;
                }

                SingleRadarImageInfo item = drawer.radarMapData.data.get(drawer.pendingPosition);
                ImageDrawer.loadStationMktImage( drawer, item.date, item.url );
                break;
            // Station counterpart of case 3's keepPosition branch. Once bitmapCache holds one
            // bitmap per frame, the overlay is hidden. On the first such pass with a listener,
            // markLoaded runs and playback steps one frame (backward if seekBarActive). Otherwise
            // the chain continues the same way as in case 3.
            case 15:
                if ( drawer.bitmapCache != null && drawer.bitmapCache.size() == drawer.radarMapData.data.size() ) {
                    drawer.overlayLayout.setVisibility( View.GONE );
                    if ( drawer.listener != null && drawer.loaded == false ) {
                        ImageDrawer.markLoaded( drawer );
                        if ( drawer.seekBarActive ) {
                            drawer.previousFrame( drawer.seekTime, drawer.seekBar );
                        } else {
                            drawer.nextFrame( drawer.seekTime, drawer.seekBar );
                        }
                        break;
                    }
                }
                if ( drawer.pendingPosition != -1 && ( ++ drawer.pendingPosition ) <= drawer.frameCount - 1 ) {
                    SingleRadarImageInfo radarItem = drawer.radarMapData.data.get(drawer.pendingPosition);
                    ImageDrawer.loadStationMktImage( drawer, radarItem.date, radarItem.url );
                }
                break;
            case 20:
                ImageDrawer.showRadarFrameAtTime(drawer);
                break;
            // Radar map data arrived; RadarMapCallback stored it in radarMapData before sending.
            // First a status event is posted: the channels "clth", "cltt" and "cltype" map to 0,
            // 99 and 1, any other non-null channel posts nothing, and with no channel, types 11
            // and 12 post their own value.
            case 21:
                if ( drawer.channel != null ) {
                    if ( "clth".equals( drawer.channel ) ) {
                        EventBus.getDefault().post(
                                new EventH8SignStatus(0) );
                    } else if ( "cltt".equals( drawer.channel ) ) {
                        EventBus.getDefault().post(
                                new EventH8SignStatus(99) );
                    } else if ( "cltype".equals( drawer.channel ) ) {
                        EventBus.getDefault().post(
                                new EventH8SignStatus(1) );
                    }
                } else if ( drawer.radarType == 11 || drawer.radarType == 12 ) {
                    EventBus.getDefault().post(
                            new EventH8SignStatus( drawer.radarType ) );
                }

                // The status event above is already posted even when this check then stops on
                // missing or empty data.
                if ( drawer.radarMapData == null || drawer.radarMapData.data == null || drawer.radarMapData.data.size() == 0 ) break;

                List<SingleRadarImageInfo> images = drawer.radarMapData.data;

                drawer.frameCount = drawer.radarMapData.data.size();
                drawer.currentIndex = drawer.frameCount - 1;

                // Requests the newest frame, then the first two. Example: with 8 frames,
                // frameCount is 8 and currentIndex is 7, so indices 7, 0 and 1 are requested.
                ImageDrawer.requestRadarImage(drawer, drawer.currentIndex);
                ImageDrawer.requestRadarImage(drawer, 0);
                ImageDrawer.requestRadarImage(drawer, 1);

                if ( drawer.listener != null ) drawer.listener.onDateRangeChanged(
                        images.get(drawer.frameCount - 1).date,
                        images.get(0).date );

                break;
            // Parse failure: a toast built around the title, and the loading overlay is hidden if
            // it is showing.
            case 22:
                ToastUtils.showToast(drawer.context, "暂无" + drawer.title + "信息" );
                if ( drawer.overlayLayout.getVisibility() == View.VISIBLE ) {
                    drawer.overlayLayout.setVisibility( View.GONE );
                }
                break;
            case 23:
                // The received distribution points replace distributionPoints before the markers
                // are drawn, then EventH8SignStatus(10) is posted.
                RadarDistributionData radarDistributionData = (RadarDistributionData) msg.obj;
                drawer.distributionPoints = radarDistributionData.data;
                ImageDrawer.showDistributionMarkers(drawer);

                EventBus.getDefault().post(
                        new EventH8SignStatus(10) );
                break;
            // Single-station images from SingleRadarParseCallback or SingleRadarSuccessCallback.
            // singleRadarData is replaced before the guard runs. The guard stops the case when any
            // link from the result down to the first station's imagesdata is null or empty.
            case 24:
                drawer.singleRadarData = (SingleRadarData) msg.obj;

                if ( drawer.singleRadarData == null || drawer.singleRadarData.data == null || drawer.singleRadarData.data.size() == 0 ||
                        drawer.singleRadarData.data.get(0) == null ||
                        drawer.singleRadarData.data.get(0).imagesdata == null ||
                        drawer.singleRadarData.data.get(0).imagesdata.size() == 0 ) {
                    break;
                }
                List<SingleRadarImageInfo> singleRadarList = drawer.singleRadarData.data.get(0).imagesdata;

                // Frames are sized from the first station only. currentIndex goes to the newest
                // frame, and the newest, first and second images are loaded.
                drawer.frameCount = singleRadarList.size();
                drawer.currentIndex = drawer.frameCount - 1;

                drawer.loadHimawariImage(drawer.currentIndex);
                drawer.loadHimawariImage(0);
                drawer.loadHimawariImage(1);

                if ( drawer.listener != null )
                    drawer.listener.onDateRangeChanged(
                            singleRadarList.get(drawer.frameCount - 1).date,
                            singleRadarList.get(0).date );
                if (drawer.selectedMarker == null) { // 还没有选中过单站雷达
                    // With no selected marker, the station is found by matching a marker title to
                    // the first station's cname. That search only runs when both userLat and
                    // userLng are non-empty.
                    drawer.title = drawer.singleRadarData.data.get(0).cname;
                    // The radius goes from km to metres for CircleOptions. Example: a radius of
                    // -9999 becomes 460 km, which is 460000 m.
                    int radius = radiusKm( drawer.singleRadarData.data.get(0).radius ) * 1000;
                    if ( !TextUtils.isEmpty( drawer.userLat ) &&
                            !TextUtils.isEmpty( drawer.userLng ) ) {

                        if (drawer.stationMarkers != null) {
                            for (Marker marker : drawer.stationMarkers) {
                                String title = marker.getTitle();
                                if (title != null && title.equals(drawer.title)) {
                                    if (drawer.map != null) {
                                        // The camera moves to the station at zoom 6.4, with tilt
                                        // and bearing 0, over 1000 ms.
                                        drawer.map.animateCamera(CameraUpdateFactory.newCameraPosition(
                                                new CameraPosition(marker.getPosition(), 6.4f, 0, 0)), 1000, null);
                                        // A single range circle is reused. It is created on first
                                        // use; after that it is only recentred, so it keeps the
                                        // radius it was created with.
                                        if (drawer.rangeCircle == null) {
                                            CircleOptions circleOptions = new CircleOptions()
                                                    .center(marker.getPosition()).radius(radius)
                                                    .strokeColor(0xFF00FFFF).strokeWidth(4.0f);
                                            drawer.rangeCircle = drawer.map.addCircle(circleOptions);
                                        } else {
                                            drawer.rangeCircle.setCenter(marker.getPosition());
                                        }
                                    }
                                    // The search stops at the first marker whose title matches.
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    // With a selected marker, its position is used directly, with no title search
                    // or user-location check.
                    int radius = radiusKm( drawer.singleRadarData.data.get(0).radius ) * 1000;
                    if (drawer.map != null) {
                        drawer.map.animateCamera(CameraUpdateFactory.newCameraPosition(
                                new CameraPosition(drawer.selectedMarker.getPosition(), 6.4f, 0, 0)), 1000, null);
                        if (drawer.rangeCircle == null) {
                            CircleOptions circleOptions = new CircleOptions()
                                    .center(drawer.selectedMarker.getPosition()).radius(radius)
                                    .strokeColor(0xFF00FFFF).strokeWidth(4.0f);
                            drawer.rangeCircle = drawer.map.addCircle(circleOptions);
                        } else {
                            drawer.rangeCircle.setCenter(drawer.selectedMarker.getPosition());
                        }
                    }
                }
                break;
            // Frame bitmap ready from TileBitmapCallback, with the key in obj and the frame index
            // in arg1. It is drawn only if arg1 still equals currentIndex, so downloads for frames
            // the user has left are cached but not shown. Reaching the newest frame also posts 26
            // to hide the loading overlay.
            case 25:
                String index = (String) msg.obj;

                if ( drawer.currentIndex == msg.arg1 ) {
                    drawer.currentRadarImage = drawer.radarMapData.data.get(drawer.currentIndex);
                    if ( drawer.bitmapCache != null && drawer.bitmapCache.size() > 0 ) {
                        Bitmap bitmap = drawer.bitmapCache.get( index );

                        if (bitmap != null) {

                            if (drawer.currentIndex == drawer.frameCount - 1) {
                                drawer.handler.sendEmptyMessage(26);
                            }
                            ImageDrawer.updateStationOverlay(drawer, bitmap);

                            if (drawer.timeLabel != null && index != null && index.length() > 10) {
                                if (drawer.radarType != 11 && drawer.radarType != 12 && drawer.radarType != 14)
                                    drawer.appendRadarSuffix();
                                // The key is read by position: characters 6–7, 8–9 and 10 onward
                                // are joined with unit labels, then the title. Example: a key
                                // ending "071230" gives "07", "12" and "30". The length check
                                // above keeps substring(10) non-empty.
                                drawer.timeLabel.setText(index.substring(6, 8) + "日" + index.substring(8, 10) +
                                        "时" + index.substring(10) + "分   " + drawer.title);
                            }
                        }
                    }
                }
                break;
            case 26:
                if ( drawer.overlayLayout.getVisibility() == View.VISIBLE ) {
                    drawer.overlayLayout.setVisibility( View.GONE );
                }
                break;
            // Same as case 25, except the current image comes from the first station's imagesdata
            // at arg1 rather than from radarMapData.
            case 30:
                String key = (String) msg.obj;

                if ( drawer.currentIndex == msg.arg1 ) {
                    drawer.currentRadarImage = drawer.singleRadarData.data.get(0).imagesdata.get( msg.arg1 );
                    if ( drawer.bitmapCache != null && drawer.bitmapCache.size() > 0 ) {
                        Bitmap bitmap = drawer.bitmapCache.get( key );

                        if (bitmap != null) {

                            if (drawer.currentIndex == drawer.frameCount - 1) {
                                drawer.handler.sendEmptyMessage(26);
                            }
                            ImageDrawer.updateStationOverlay( drawer, bitmap );

                            if (drawer.timeLabel != null && key != null  && key.length() > 10 ) {
                                if (drawer.radarType != 11 && drawer.radarType != 12 && drawer.radarType != 14)
                                    drawer.appendRadarSuffix();
                                drawer.timeLabel.setText(key.substring(6, 8) + "日" + key.substring(8, 10) +
                                        "时" + key.substring(10) + "分   " + drawer.title);
                            }
                        }
                    }
                }
                break;
            // Network failure from RadarMapCallback or SingleRadarParseCallback: a toast and
            // EventHttpErrorById. Unlike case 22, it leaves the overlay as it is.
            case 100:
                ToastUtils.showToast(drawer.context, "暂无" + drawer.title + "信息" );
                EventBus.getDefault().post(
                        new EventHttpErrorById(drawer.radarType) );

                break;
            // The newest entry of the image list becomes current, is shown and is recorded in
            // loadedHimawariImages by date. Entries 0 and 1 are then preloaded.
            case 101:
                H8ImageData h8ImageData = (H8ImageData) msg.obj;
                drawer.himawariImages = h8ImageData.data;
                drawer.currentIndex = drawer.himawariImages.size() - 1;
                drawer.loadedHimawariImages = new HashMap<>( drawer.himawariImages.size() );
                drawer.currentHimawariImage = h8ImageData.data.get( drawer.himawariImages.size() - 1 );

                String max = drawer.himawariImages.get( drawer.himawariImages.size() - 1 ).date;
                String min = drawer.himawariImages.get(0).date;
                if ( drawer.listener != null ) {
                    drawer.listener.onDateRangeChanged( max, min );
                }

                ImageDrawer.showHimawari(drawer, drawer.currentHimawariImage);
                drawer.loadedHimawariImages.put( drawer.currentHimawariImage.date, drawer.currentHimawariImage );

                drawer.preloadHimawari(0);
                drawer.preloadHimawari(1);
                break;
            // Places one satellite tile: arg1 is the tile row x, arg2 the column y and obj the
            // bitmap. The latitude span is cut into row strips counted down from elat, and the
            // longitude span into col strips counted up from slng. Example: slat 0, elat 40 and
            // row 4 give 10 per row, so x 1 covers latitudes 20 to 30. Likewise slng 100, elng 140
            // and col 4 give 10 per column, so y 2 covers longitudes 120 to 130.
            case 102:
                int x = msg.arg1;
                int y = msg.arg2;
                Bitmap db = (Bitmap) msg.obj;

                // Without currentHimawariImage, the tile bitmap is dropped.
                if ( drawer.currentHimawariImage != null ) {

                    double widthLat = (drawer.currentHimawariImage.elat - drawer.currentHimawariImage.slat) / drawer.currentHimawariImage.row;
                    double heightLng = (drawer.currentHimawariImage.elng - drawer.currentHimawariImage.slng) / drawer.currentHimawariImage.col;

                    double topLeftLat = drawer.currentHimawariImage.elat - widthLat * ( x + 1 );
                    double topLeftLng = drawer.currentHimawariImage.slng + heightLng * y;
                    double bottomRightLat = drawer.currentHimawariImage.elat - widthLat * x;
                    double bottomRightLng = drawer.currentHimawariImage.slng + heightLng * ( y + 1 );

                    LatLng topLeft = new LatLng( topLeftLat, topLeftLng);
                    LatLng bottomRight = new LatLng( bottomRightLat, bottomRightLng);

                    // The builder forms the box from both corners, so it does not matter which one
                    // is the northern corner.
                    LatLngBounds.Builder b = new LatLngBounds.Builder();
                    LatLngBounds bounds = b.include(bottomRight).include(topLeft).build();
                    if ( drawer.map != null && db != null) {
                        // tiles are stored row by row
                        int tileIndex = x * drawer.currentHimawariImage.col + y;
                        // Example index: x 1, y 2 and col 4 give slot 6. An existing overlay in
                        // that slot is moved and given the new image. An empty slot gets a new
                        // overlay stored back with set, so tileOverlays must already have row ×
                        // col slots.
                        if ( drawer.tileOverlays != null ) {
                            if ( drawer.tileOverlays.get(tileIndex) != null ) {

                                GroundOverlay groundOverlay = drawer.tileOverlays.get(tileIndex);
                                groundOverlay.setPositionFromBounds( bounds );
                                groundOverlay.setImage( BitmapDescriptorFactory.fromBitmap( db ) );
                            } else {
                                GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions()
                                        .positionFromBounds( bounds )
                                        .image( BitmapDescriptorFactory.fromBitmap(db) );
                                GroundOverlay groundOverlay = drawer.map.addGroundOverlay(groundOverlayOptions);

                                drawer.tileOverlays.set( tileIndex, groundOverlay );
                            }
                        }
                    }

                    // With keepPosition, neighbouring images are preloaded after each tile is
                    // placed.
                    if ( drawer.keepPosition ) {
                        ImageDrawer.preloadAdjacentHimawari(drawer);
                    }
                }
                break;
        }
    }
}
