// Stand-in for the Flurry analytics agent (com.flurry.android.FlurryAgent): analytics send nothing
// here, so both calls do nothing.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {

    private FlurryAgent() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String apiKey) {
    }
}
