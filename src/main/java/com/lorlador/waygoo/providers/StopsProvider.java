package com.lorlador.waygoo.providers;

import android.net.Uri;

/**
 * The stops, one row each, as BoothIntentService stores them; json holds the whole GaziStop.
 */
public class StopsProvider extends TableProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://com.lorlador.waygooasf.stops/stops");

    public StopsProvider() {
        super("stops", "event_id INTEGER, description TEXT, currentVisitors TEXT, place TEXT, "
                + "maximumVisitors TEXT, json TEXT, timestamp INTEGER");
    }
}
