/*
 * Booth record passed between Android components as a Parcel. Callers fill the public fields after
 * the no-argument constructor, while BoothCreator rebuilds instances through the package-private
 * Parcel constructor.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Small entity which represent a Booth.
 */
public class Booth implements Parcelable {
    public String title;
    public String name;
    public String domain;
    public String description;
    public BoothLocation location;
    public String type;
    public String people;
    public int id;
    public String build_id;
    public String room_name;
    public String time;


    public Booth() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them: id, type, domain, title, name,
     * build_id, room_name, people, description, time, location. Adding or moving a field on only
     * one side misaligns every later read.
     */
    Booth(Parcel in) {
        id = in.readInt();
        type = in.readString();
        domain = in.readString();
        title = in.readString();
        name = in.readString();
        build_id = in.readString();
        room_name = in.readString();
        people = in.readString();
        description = in.readString();
        time = in.readString();
        location = in.readParcelable(BoothLocation.class.getClassLoader());
    }

    public static final Creator<Booth> CREATOR = new BoothCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(domain);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(build_id);
        dest.writeString(room_name);
        dest.writeString(people);
        dest.writeString(description);
        dest.writeString(time);
        dest.writeParcelable(location, 0);
    }
}
