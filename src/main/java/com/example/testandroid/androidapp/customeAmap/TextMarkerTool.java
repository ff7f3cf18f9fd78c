/*
 * Adds text labels to the map: each selected position is stored, a dialog asks for the text, and
 * TextInputCallback turns the confirmed text into a bitmap marker at that position.
 */
package com.example.testandroid.androidapp.customeAmap;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.example.testandroid.androidapp.dialog.InputDialogBuilder;
import com.example.testandroid.androidapp.dialog.SimpleContextDialog;

public final class TextMarkerTool extends MarkerOverlay {

    LatLng pendingPosition; // 保存等待输入文本的标记坐标
    SimpleContextDialog inputDialog; // 输入框

    public TextMarkerTool(AMap map, Context context) {
        super(map, context);
    }

    // 获取到输入坐标
    @Override
    public final void onLatLngSelected(final LatLng position) {
        // Stored before the dialog opens because the callback reads it later; selecting again
        // before confirming overwrites it.
        pendingPosition = position;
        InputDialogBuilder inputDialogBuilder = new InputDialogBuilder(
                context).setTitle("请输入要显示的内容");
        inputDialogBuilder.setButtons("确定", "取消",
                new TextInputCallback(this));
        inputDialog = inputDialogBuilder.show();
        inputDialog.show();

    }

    /**
     * Marker 移除
     */
    @Override
    public final void onMarkerRemoved(Marker marker) {
        // Removes only the given marker from the map and from the list, unlike FrontLineDrawer,
        // which clears them all.
        if (markers != null) {
            marker.remove();
            markers.remove(marker);
        }
    }
}
