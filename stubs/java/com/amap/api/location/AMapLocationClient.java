// Stand-in for the AMap SDK's AMapLocationClient: takes the device's last known position from Android's LocationManager (GPS,
// else network) and reports it on the main thread, once or every interval (the real one also asks the maker's servers).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = locate();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            // The listener may have stopped or destroyed the client.
            if (started && !option.onceLocation) {
                handler.postDelayed(this, option.interval);
            } else {
                started = false;
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * The option's location mode is never read here: GPS is tried first and network second for
     * every mode, whereas in the SDK Device_Sensors uses GPS alone and Battery_Saving the network
     * alone.
     */
    private AMapLocation locate() {
        AMapLocation result;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location last = manager == null ? null : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null && manager != null) {
                last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (last != null) {
                return new AMapLocation(last);
            }
            result = new AMapLocation("lbs");
            result.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        } catch (SecurityException e) {
            result = new AMapLocation("lbs");
            result.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        }
        return result;
    }
}
