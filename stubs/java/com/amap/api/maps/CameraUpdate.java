// Stand-in for the AMap SDK's CameraUpdate: a change of the map camera, worked out against the current camera and view size
// (the real one is applied by a native engine).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current, int width, int height);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
