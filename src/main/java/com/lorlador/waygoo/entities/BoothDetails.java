/*
 * Booth details record carried through a Parcel, with nested links, a list of boundary locations
 * and a single location. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Hold details for a booth.
 */
public class BoothDetails implements Parcelable {

    public String hall;
    public int level;
    public String corridor;
    public String polyline;
    public String number;
    public String locationCode;
    public BoothLinks links;
    public ArrayList<BoothLocation> boothBounds;
    public String name;
    public BoothLocation location;
    public int id;


    public BoothDetails() {
    }

    /**
     * Order is id, hall, corridor, number, locationCode, level, polyline, links, boothBounds,
     * name, location, mirroring writeToParcel. A mismatch shifts every following value.
     */
    BoothDetails(Parcel in) {
        id = in.readInt();
        hall = in.readString();
        corridor = in.readString();
        number = in.readString();
        locationCode = in.readString();
        level = in.readInt();
        polyline = in.readString();
        links = in.readParcelable(BoothLinks.class.getClassLoader());
        // No initializer sets boothBounds, so at this point it is null and a new list is created
        // before readTypedList fills it through BoothLocation.CREATOR.
        if (boothBounds == null) {
            boothBounds = new ArrayList<>();
        }
        in.readTypedList(boothBounds, BoothLocation.CREATOR);
        name = in.readString();
        location = in.readParcelable(BoothLocation.class.getClassLoader());
    }

    public static final Parcelable.Creator<BoothDetails> CREATOR = new BoothDetailsCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(hall);
        dest.writeString(corridor);
        dest.writeString(number);
        dest.writeString(locationCode);
        dest.writeInt(level);
        dest.writeString(polyline);
        dest.writeParcelable(links, 0);
        dest.writeTypedList(boothBounds);
        dest.writeString(name);
        dest.writeParcelable(location, 0);
    }
}
