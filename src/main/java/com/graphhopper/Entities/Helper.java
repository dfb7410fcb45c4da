package com.graphhopper.Entities;

import com.graphhopper.util.DistanceCalc;
import com.graphhopper.util.DistanceCalcEarth;

/**
 * Geometry for the steps: distances and the turn at a point.
 */
public class Helper {
    private static final DistanceCalc DIST = new DistanceCalcEarth();
    /** Turns smaller than this, in degrees, count as going straight on. */
    private static final double STRAIGHT = 20;

    /**
     * Metres between two coordinates.
     */
    public static double measureDistance(double lat1, double lon1, double lat2, double lon2) {
        return DIST.calcDist(lat1, lon1, lat2, lon2);
    }

    /**
     * The turn at p1 when walking p0 to p1 to p2: 1 left, -1 right, 0 straight on, 100 when a leg has no length.
     */
    public static int GetSignDirection(double lat0, double lon0, double lat1, double lon1, double lat2, double lon2) {
        double cos = Math.cos(Math.toRadians(lat1));
        double x1 = (lon1 - lon0) * cos, y1 = lat1 - lat0;
        double x2 = (lon2 - lon1) * cos, y2 = lat2 - lat1;
        if ((x1 == 0 && y1 == 0) || (x2 == 0 && y2 == 0))
            return 100;
        double turn = Math.toDegrees(Math.atan2(x1 * y2 - y1 * x2, x1 * x2 + y1 * y2));
        if (Math.abs(turn) < STRAIGHT)
            return 0;
        return turn > 0 ? 1 : -1;
    }
}
