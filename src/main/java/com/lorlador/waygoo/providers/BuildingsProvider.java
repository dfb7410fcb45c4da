package com.lorlador.waygoo.providers;

import android.net.Uri;

/**
 * The buildings, one row each, as BoothIntentService stores them: office holds the building
 * code that events name, position the whole Building.
 */
public class BuildingsProvider extends TableProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://com.lorlador.waygooasf.buildings/buildings");

    public BuildingsProvider() {
        super("buildings", "person_id INTEGER, office TEXT, name TEXT, email TEXT, phone TEXT, "
                + "position TEXT, timestamp INTEGER");
    }
}
