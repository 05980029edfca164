package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's MapPoi (not served here): a named place of the base map. The
 * stand-in draws no base map, so it never reports one.
 */
public class MapPoi {
}
