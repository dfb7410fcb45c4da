package com.lorlador.waygoo.providers;

import android.net.Uri;

/**
 * The events, one row each, as BoothIntentService stores them; speakersName holds the whole
 * GaziEvent.
 */
public class EventsProvider extends TableProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://com.lorlador.waygooasf.events/events");

    public EventsProvider() {
        super("events", "event_id INTEGER, description TEXT, place TEXT, endTime TEXT, startTime TEXT, "
                + "lon TEXT, lat TEXT, speakersName TEXT, updateTime INTEGER");
    }
}
