/*
 * Parcel factory for BoothLinks that rebuilds instances through the package-private Parcel
 * constructor and allocates typed arrays for newArray.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for BoothLinks
 */
final class BoothLinksCreator implements Parcelable.Creator<BoothLinks> {
    @Override
    public BoothLinks createFromParcel(Parcel in) {
        return new BoothLinks(in);
    }

    @Override
    public BoothLinks[] newArray(int size) {
        return new BoothLinks[size];
    }
}
