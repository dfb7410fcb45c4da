/*
 * Rebuilds Timeslot objects from a parcel through their package-private constructor, and makes the
 * typed Timeslot arrays Parcelable requires.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for Timeslot
 */
final class TimeslotCreator implements Parcelable.Creator<Timeslot> {
    @Override
    public Timeslot createFromParcel(Parcel in) {
        return new Timeslot(in);
    }

    @Override
    public Timeslot[] newArray(int size) {
        return new Timeslot[size];
    }
}
