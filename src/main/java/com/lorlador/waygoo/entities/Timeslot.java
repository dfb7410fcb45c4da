package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Small entity which represent a time slot of a GaziEvent, in milliseconds since the epoch.
 */
public class Timeslot implements Parcelable {
    public long timeStart;
    public long timeEnd;


    public Timeslot() {
    }

    Timeslot(Parcel in) {
        timeStart = in.readLong();
        timeEnd = in.readLong();
    }

    public static final Creator<Timeslot> CREATOR = new TimeslotCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timeStart);
        dest.writeLong(timeEnd);
    }
}
