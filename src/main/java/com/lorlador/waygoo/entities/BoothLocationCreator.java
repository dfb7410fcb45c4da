/*
 * Rebuilds BoothLocation objects from a parcel through their package-private constructor, and
 * makes the typed arrays Parcelable requires.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for BoothLocation
 */
final class BoothLocationCreator implements Parcelable.Creator<BoothLocation> {
    @Override
    public BoothLocation createFromParcel(Parcel in) {
        return new BoothLocation(in);
    }

    @Override
    public BoothLocation[] newArray(int size) {
        return new BoothLocation[size];
    }
}
