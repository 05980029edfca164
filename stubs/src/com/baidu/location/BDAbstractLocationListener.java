package com.baidu.location;

/** Stand-in for the Baidu location SDK's BDAbstractLocationListener (not served here): receives each fix. */
public abstract class BDAbstractLocationListener implements BDLocationListener {
    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
