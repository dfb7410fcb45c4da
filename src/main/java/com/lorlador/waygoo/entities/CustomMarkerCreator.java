/*
 * Parcel factory for CustomMarker, rebuilding markers through the package-private Parcel
 * constructor and allocating arrays of the requested size.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for CustomMarker
 */
final class CustomMarkerCreator implements Parcelable.Creator<CustomMarker> {
    @Override
    public CustomMarker createFromParcel(Parcel in) {
        return new CustomMarker(in);
    }

    @Override
    public CustomMarker[] newArray(int size) {
        return new CustomMarker[size];
    }
}
