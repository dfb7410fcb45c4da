/*
 * Rebuilds Point objects from a parcel through their package-private constructor, and makes the
 * typed Point arrays Parcelable requires.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for Point
 */
final class PointCreator implements Parcelable.Creator<Point> {
    @Override
    public Point createFromParcel(Parcel in) {
        return new Point(in);
    }

    @Override
    public Point[] newArray(int size) {
        return new Point[size];
    }
}
