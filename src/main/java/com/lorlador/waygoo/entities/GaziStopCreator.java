/*
 * Parcel factory for GaziStop, building stops through the package-private Parcel constructor and
 * arrays through newArray.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for GaziStop
 */
final class GaziStopCreator implements Parcelable.Creator<GaziStop> {
    @Override
    public GaziStop createFromParcel(Parcel in) {
        return new GaziStop(in);
    }

    @Override
    public GaziStop[] newArray(int size) {
        return new GaziStop[size];
    }
}
