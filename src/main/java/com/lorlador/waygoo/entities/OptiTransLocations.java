/*
 * Carries one named location with coordinates, a city id and entrance and exit flags, and flattens
 * it into an Android Parcel so it can pass between components. The parcel constructor reads the
 * fields back in the exact order that writeToParcel writes them.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class OptiTransLocations implements Parcelable {

    public int id;
    public String name;
    public double lat;
    public double lon;
    public int optitransCityId;
    public boolean entranceAllowed;
    public boolean exitAllowed;

    public OptiTransLocations() {

    }

    /**
     * Reads fields in the same order that writeToParcel writes them. A change to either order must
     * be mirrored in the other, or values land in the wrong fields.
     */
    OptiTransLocations(Parcel in) {
        id = in.readInt();
        name = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        optitransCityId = in.readInt();
        // Booleans travel as a single byte, and any nonzero byte reads as true, so 1 gives true
        // and 0 gives false.
        entranceAllowed = in.readByte() != 0;
        exitAllowed = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeInt(optitransCityId);
        dest.writeByte((byte) (entranceAllowed ? 1 : 0));
        dest.writeByte((byte) (exitAllowed ? 1 : 0));
    }

    /**
     * Parcel uses this to rebuild instances and typed arrays. newArray returns an array of nulls
     * of the requested size.
     */
    public static final Parcelable.Creator<OptiTransLocations> CREATOR = new Parcelable.Creator<OptiTransLocations>() {
        @Override
        public OptiTransLocations createFromParcel(Parcel source) {
            return new OptiTransLocations(source);
        }

        @Override
        public OptiTransLocations[] newArray(int size) {
            return new OptiTransLocations[size];
        }
    };
}
