package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's Marker (not served here): an icon at a point; a tap on it goes to the marker listener. */
public class Marker extends Overlay {
    BitmapDescriptor icon;
}
