/*
 * Map marker item that the maps clustering utility places through getPosition. It carries a title,
 * a snippet and optional booth, building and stop references, and travels between components as a
 * Parcel.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * A map marker item holding a booth, building or stop
 */
public class CustomMarker implements Parcelable, ClusterItem {
    public String title;
    public LatLng location;
    public String snippet;
    public Booth booth;
    public GaziStop stop;
    public Building building;

    public CustomMarker() {

    }

    /**
     * Reads title, location, snippet, booth, building, stop, which is the order writeToParcel
     * uses. Stop comes after building on both sides although it is declared before it, so the
     * declaration order is no guide.
     */
    CustomMarker(Parcel in) {
        title = in.readString();
        location = in.readParcelable(LatLng.class.getClassLoader());
        snippet = in.readString();
        booth = in.readParcelable(Booth.class.getClassLoader());
        building = in.readParcelable(Building.class.getClassLoader());
        stop = in.readParcelable(GaziStop.class.getClassLoader());
    }

    public static final Creator<CustomMarker> CREATOR = new CustomMarkerCreator();

    /**
     * Clustering takes the marker's position from here, so a marker whose location is null has no
     * position.
     */
    @Override
    public LatLng getPosition() {
        return location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeParcelable(location, flags);
        dest.writeString(snippet);
        dest.writeParcelable(booth, 0);
        dest.writeParcelable(building, 0);
        dest.writeParcelable(stop, 0);
    }
}
