/*
 * Parcel factory for Booth: createFromParcel defers to Booth's package-private constructor, and
 * newArray allocates an array of the given size.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for Booth
 */
final class BoothCreator implements Parcelable.Creator<Booth> {
    @Override
    public Booth createFromParcel(Parcel in) {
        return new Booth(in);
    }

    @Override
    public Booth[] newArray(int size) {
        return new Booth[size];
    }
}
