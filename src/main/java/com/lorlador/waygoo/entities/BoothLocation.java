/*
 * Carries a latitude, longitude and integer id between Android components as a Parcelable, and
 * returns the position as a maps LatLng.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * Small entity which represent a location: latitude, longitude and the id of the section it
 * belongs to (a route point's floor).
 */
public class BoothLocation implements Parcelable {
    public double lat;
    public double lon;
    public int boothId;


    public BoothLocation() {
    }

    public BoothLocation(double lat, double lon, int boothId) {
        this.lat = lat;
        this.lon = lon;
        this.boothId = boothId;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them (lat, lon, boothId); changing
     * one order without the other mixes up the fields.
     */
    BoothLocation(Parcel in) {
        lat = in.readDouble();
        lon = in.readDouble();
        boothId = in.readInt();
    }

    public static final Creator<BoothLocation> CREATOR = new BoothLocationCreator();

    /**
     * Builds a new LatLng on each call from the current values of the public fields.
     */
    public LatLng getPosition() {
        return new LatLng(lat, lon);
    }

    public int getBoothId() {
        return boothId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeInt(boothId);
    }
}
