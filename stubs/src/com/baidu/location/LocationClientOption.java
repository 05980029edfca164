package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption (not served here). The stand-in
 * LocationClient reads the scan span (repeat every so many ms when 1000 or more, else one fix)
 * and whether the address and the description are wanted; the other settings are for a real
 * positioning engine and are taken as they come.
 */
public class LocationClientOption {
    int scanSpan;
    boolean needAddress;
    boolean needDescribe;

    public enum LocationMode { Hight_Accuracy }

    public void setScanSpan(int span) {
        scanSpan = span;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        needDescribe = need;
    }

    public void setLocationMode(LocationMode mode) {
    }

    /**
     * Ignored here; the SDK returns its fixes in the coordinate type named.
     */
    public void setCoorType(String coorType) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }
}
