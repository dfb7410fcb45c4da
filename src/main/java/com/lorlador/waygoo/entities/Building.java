/*
 * Carries a building's id, its text fields and its BoothLocation between Android components as a
 * Parcelable, with the location nested as its own parcelable.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Small entity which represent a Building.
 */
public class Building implements Parcelable {
    public int id;
    public String buildId;
    public String name;
    public String code;
    public String type;
    public BoothLocation location;


    public Building() {
    }

    Building(Parcel in) {
        id = in.readInt();
        buildId = in.readString();
        name = in.readString();
        code = in.readString();
        type = in.readString();
        // The nested location is read with BoothLocation's class loader so its class can be found.
        // writeParcelable writes that class first, and a null location comes back as null. The
        // field order here must match writeToParcel.
        location = in.readParcelable(BoothLocation.class.getClassLoader());
    }

    public static final Creator<Building> CREATOR = new BuildingCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(buildId);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(type);
        dest.writeParcelable(location, 0);
    }
}
