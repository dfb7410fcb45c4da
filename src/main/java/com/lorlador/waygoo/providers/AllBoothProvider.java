package com.lorlador.waygoo.providers;

import android.net.Uri;

/**
 * The booths, one row each, as BoothIntentService stores them; json_data holds the whole Booth.
 */
public class AllBoothProvider extends TableProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://com.lorlador.waygooasf.booths/booths");

    public AllBoothProvider() {
        super("booths", "booth_id INTEGER, booth_level TEXT, booth_name TEXT, booth_hall TEXT, "
                + "booth_code TEXT, json_data TEXT, timestamp INTEGER");
    }
}
