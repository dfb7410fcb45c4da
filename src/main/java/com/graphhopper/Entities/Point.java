package com.graphhopper.Entities;

/**
 * A location of the route: latitude, longitude, an optional name and the floor it lies on.
 */
public class Point implements java.io.Serializable {
    private String name;
    private double lat;
    private double lon;
    private float level;

    public Point(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public Point(String name, double lat, double lon) {
        this(lat, lon);
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public float getLevel() {
        return level;
    }

    /**
     * Returns this point, so it can be set where the point is made.
     */
    public Point setLevel(float level) {
        this.level = level;
        return this;
    }
}
