/*
 * Parcel factory for GaziEvent that uses the package-private Parcel constructor and allocates
 * arrays of the requested size.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for GaziEvent
 */
final class GaziEventCreator implements Parcelable.Creator<GaziEvent> {
    @Override
    public GaziEvent createFromParcel(Parcel in) {
        return new GaziEvent(in);
    }

    @Override
    public GaziEvent[] newArray(int size) {
        return new GaziEvent[size];
    }
}
