/*
 * Carries a named latitude/longitude pair between Android components as a Parcelable. The name
 * stays null when the two-argument constructor is used.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Small entity which represent a named point of a route reply.
 */
public class Point implements Parcelable {
    public String name;
    public double lat;
    public double lon;


    public Point(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public Point(String name, double lat, double lon) {
        this(lat, lon);
        this.name = name;
    }

    /**
     * Reads name, lat and lon in the order writeToParcel writes them; writeString and readString
     * carry a null name through unchanged.
     */
    Point(Parcel in) {
        name = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
    }

    public static final Creator<Point> CREATOR = new PointCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
    }
}
