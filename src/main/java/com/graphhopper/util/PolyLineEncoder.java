/*
 * Collects lat/lon pairs and, when encode is called, turns them into the encoded polyline string
 * that toString returns. Before the first encode toString gives an empty string, and it does not
 * include points added after the last encode.
 */
package com.graphhopper.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Encodes the points added into the encoded polyline text (five decimals, deltas, 5-bit chunks + 63).
 */
public class PolyLineEncoder implements java.io.Serializable {
    private final List<double[]> points = new ArrayList<>();
    private String encoded = "";

    public void addPoint(double lat, double lon) {
        points.add(new double[]{lat, lon});
    }

    /**
     * Encodes every point added so far; toString returns the result.
     */
    public void encode() {
        StringBuilder sb = new StringBuilder();
        // Starting from zero makes the first point encode its absolute value; every later point
        // encodes its change from the point before.
        long lastLat = 0, lastLon = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lon = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, sb);
            encodeValue(lon - lastLon, sb);
            lastLat = lat;
            lastLon = lon;
        }
        encoded = sb.toString();
    }

    private static void encodeValue(long value, StringBuilder sb) {
        // Zigzag sign fold: -1 becomes 1 and 1 becomes 2, so the lowest bit marks a negative
        // value. Each 5-bit chunk, lowest first, gets 0x20 when more chunks follow, then 63 is
        // added; a value of 2 encodes as 'A'.
        value = value < 0 ? ~(value << 1) : value << 1;
        while (value >= 0x20) {
            sb.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        sb.append((char) (value + 63));
    }

    @Override
    public String toString() {
        return encoded;
    }
}
