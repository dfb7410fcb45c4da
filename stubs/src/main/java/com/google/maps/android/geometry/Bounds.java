// Stand-in for the Google Maps utility library's com.google.maps.android.geometry.Bounds, with
// contains taking the app's com.graphhopper.Entities.Point.
package com.google.maps.android.geometry;

import com.graphhopper.Entities.Point;

public class Bounds {

    public final double minX;
    public final double minY;
    public final double maxX;
    public final double maxY;

    public Bounds(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    /**
     * Edges included. The point's first coordinate (the one its getLat() returns) is x, its second
     * is y: AppUtils builds the point as (longitude, latitude).
     */
    public boolean contains(Point point) {
        double x = point.getLat();
        double y = point.getLon();
        return minX <= x && x <= maxX && minY <= y && y <= maxY;
    }
}
