/*
 * Stop record passed between components as a Parcel. It holds a nested BoothLocation along with
 * its id, texts and image path.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Small entity which represent a GaziStop.
 */
public class GaziStop implements Parcelable {
    public int stopId;
    public String description;
    public BoothLocation location;
    public String buildCode;
    public String title;
    public String imagePath;


    public GaziStop() {
    }

    /**
     * Order is stopId, description, buildCode, location, title, imagePath, matching writeToParcel.
     * Location sits between the strings here, not where it is declared.
     */
    GaziStop(Parcel in) {
        stopId = in.readInt();
        description = in.readString();
        buildCode = in.readString();
        location = in.readParcelable(BoothLocation.class.getClassLoader());
        title = in.readString();
        imagePath = in.readString();
    }

    public static final Creator<GaziStop> CREATOR = new GaziStopCreator();


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(stopId);
        dest.writeString(description);
        dest.writeString(buildCode);
        dest.writeParcelable(location, 0);
        dest.writeString(title);
        dest.writeString(imagePath);
    }
}
