/*
 * Parcel factory for BoothDetails, delegating createFromParcel to the package-private Parcel
 * constructor and sizing arrays in newArray.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for BoothDetails
 */
final class BoothDetailsCreator implements Parcelable.Creator<BoothDetails> {
    @Override
    public BoothDetails createFromParcel(Parcel in) {
        return new BoothDetails(in);
    }

    @Override
    public BoothDetails[] newArray(int size) {
        return new BoothDetails[size];
    }
}
