/*
 * Here only toString reads the fields and CoordinateType has only GCJ02, while the Baidu SDK also
 * offers getters and WGS84, BD09LL and BD09_MC.
 */
package com.baidu.navisdk.adapter;

import java.io.Serializable;

/** Stand-in for the Baidu navigation SDK's BNRoutePlanNode (not served here): a start or end point of a route. */
public class BNRoutePlanNode implements Serializable {
    private final double longitude;
    private final double latitude;
    private final String name;
    private final String description;
    private final CoordinateType coordinateType;

    public enum CoordinateType { GCJ02 }

    public BNRoutePlanNode(double longitude, double latitude, String name, String description,
                           CoordinateType coordinateType) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.description = description;
        this.coordinateType = coordinateType;
    }

    @Override
    public String toString() {
        return name + " (" + latitude + ", " + longitude + ", " + coordinateType + ")"
                + (description == null ? "" : " " + description);
    }
}
