package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's OverlayOptions (not served here): what BaiduMap.addOverlay makes an overlay of. */
public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
