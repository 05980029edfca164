package com.baidu.location;

/** Stand-in for the Baidu location SDK's BDLocationListener (not served here): receives each fix. */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
