/*
 * Holds a booth's photo, video and website strings. Gson fills them from capitalised JSON keys,
 * and they are copied through a Parcel in the order photo, video, website.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Photo, video and website links of a booth.
 */
public class BoothLinks implements Parcelable {

    @SerializedName("Photo")
    public String photo;
    @SerializedName("Video")
    public String video;
    @SerializedName("Website")
    public String website;


    public BoothLinks() {
    }


    /**
     * Reads the three strings in the same order writeToParcel writes them. A null string survives
     * the round trip as null.
     */
    BoothLinks(Parcel in) {
        photo = in.readString();
        video = in.readString();
        website = in.readString();
    }


    public static final Creator<BoothLinks> CREATOR = new BoothLinksCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photo);
        dest.writeString(video);
        dest.writeString(website);
    }
}
