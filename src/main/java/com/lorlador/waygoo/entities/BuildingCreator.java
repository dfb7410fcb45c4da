/*
 * Rebuilds Building objects from a parcel through their package-private constructor, and makes the
 * typed arrays Parcelable requires.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for Building
 */
final class BuildingCreator implements Parcelable.Creator<Building> {
    @Override
    public Building createFromParcel(Parcel in) {
        return new Building(in);
    }

    @Override
    public Building[] newArray(int size) {
        return new Building[size];
    }
}
