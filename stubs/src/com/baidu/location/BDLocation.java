package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation (not served here): one fix that LocationClient
 * reports. Its type is one of the Type constants; the place names are set only when the client's
 * option asks for the address or the description.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeFailed = 62;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    int locType = TypeFailed;
    double latitude;
    double longitude;
    float radius;
    float direction;
    String province;
    String city;
    String locationDescribe;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }
}
