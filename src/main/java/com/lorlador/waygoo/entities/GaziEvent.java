/*
 * Event record with time slots, filled by Gson and passed between components as a Parcel.
 * writeToParcel and the Parcel constructor share one field order, which differs from the
 * declaration order.
 */
package com.lorlador.waygoo.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Small entity which represent a GaziEvent with its time slots.
 */
public class GaziEvent implements Parcelable {
    public int id;
    public String title;
    public String room;
    public String buildingCode;
    public String zone;
    public String names;
    public String agency;
    public String science1;
    public String science2;
    public ArrayList<Timeslot> timeSlots;
    /**
     * Binds this field to the JSON key spelled acivityType. Changing the annotation value would
     * stop Gson filling it.
     */
    @SerializedName("acivityType")
    public String activityType;

    public GaziEvent() {

    }

    /**
     * Reads id, activityType, buildingCode, room, title, names, agency, science1, science2, zone
     * and then the time slots, as writeToParcel writes them.
     */
    GaziEvent(Parcel in) {
        id = in.readInt();
        activityType = in.readString();
        buildingCode = in.readString();
        room = in.readString();
        title = in.readString();
        names = in.readString();
        agency = in.readString();
        science1 = in.readString();
        science2 = in.readString();
        zone = in.readString();
        // timeSlots has no initializer, so a new list is made here for readTypedList to fill
        // through Timeslot.CREATOR.
        if (timeSlots == null) {
            timeSlots = new ArrayList<>();
        }
        in.readTypedList(timeSlots, Timeslot.CREATOR);
    }

    public static final Creator<GaziEvent> CREATOR = new GaziEventCreator();


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(activityType);
        dest.writeString(buildingCode);
        dest.writeString(room);
        dest.writeString(title);
        dest.writeString(names);
        dest.writeString(agency);
        dest.writeString(science1);
        dest.writeString(science2);
        dest.writeString(zone);
        dest.writeTypedList(timeSlots);
    }
}
