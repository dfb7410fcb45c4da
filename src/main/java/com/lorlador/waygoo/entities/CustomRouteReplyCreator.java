/*
 * Parcel factory for CustomRouteReply: createFromParcel rebuilds a reply through its
 * package-private Parcel constructor, and newArray allocates arrays of the given size.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for CustomRouteReply
 */
final class CustomRouteReplyCreator implements Parcelable.Creator<CustomRouteReply> {
    @Override
    public CustomRouteReply createFromParcel(Parcel in) {
        return new CustomRouteReply(in);
    }

    @Override
    public CustomRouteReply[] newArray(int size) {
        return new CustomRouteReply[size];
    }
}
