// Stand-in for the AMap SDK's UiSettings: which gestures the MapView follows (the real one also shows native controls and a logo).
package com.amap.api.maps;

public final class UiSettings {
    boolean scrollGestures = true, zoomGestures = true, rotateGestures = true, tiltGestures = true, zoomControls = true;
    int logoLeftMargin, logoBottomMargin;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGestures = zoomGestures = rotateGestures = tiltGestures = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    /** Kept only: the stand-in neither turns nor tilts the map. */
    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    /** Kept only: the stand-in draws no zoom buttons and no logo. */
    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    /**
     * Stored only: this stub draws no logo, so neither margin moves anything, while the SDK shifts
     * its logo by them.
     */
    public void setLogoLeftMargin(int margin) {
        logoLeftMargin = margin;
    }

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }
}
