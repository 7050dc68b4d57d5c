/*
 * Stand-in for AMap's AMapLocationClient (com.amap.api.location), a device's location service that
 * can't be had here. It reports the location that the setting amap.location gives (a system
 * property "latitude,longitude"; default 29.876,121.560634, the point in Ningbo where the app's
 * maps start; "none" makes every fix fail) to its listener, once or at its interval, through the
 * main looper. Without the location permission every fix fails with error code 12, as on a device.
 * The map's my-location layer reads the same setting.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String SETTING = "amap.location";
    public static final String DEFAULT_LOCATION = "29.876,121.560634";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(locate(context));
            }
            if (!option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    /** The fix that the setting gives now. */
    public static AMapLocation locate(Context context) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(12, "缺少定位权限");
        }
        String setting = System.getProperty(SETTING, DEFAULT_LOCATION);
        if (setting.equals("none")) {
            return new AMapLocation(4, "定位失败");
        }
        // A setting without a comma, or with a part that is not a number, throws here instead of
        // coming back as a failed fix, as AMap's client would report it.
        String[] latLng = setting.split(",");
        AMapLocation location = new AMapLocation(0, "success");
        location.setLatitude(Double.parseDouble(latLng[0].trim()));
        location.setLongitude(Double.parseDouble(latLng[1].trim()));
        location.setTime(System.currentTimeMillis());
        return location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
