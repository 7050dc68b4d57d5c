/*
 * Stand-in for AMap's AMapLocationClientOption (com.amap.api.location): whether the client
 * locates once or every interval (2000 ms). The mode changes nothing: the fix comes from a setting.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    boolean onceLocation;
    long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }
}
