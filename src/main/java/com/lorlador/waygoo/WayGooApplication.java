/*
 * Application class with multidex support that, when the process starts, initialises Flurry
 * analytics with its logging turned off and then starts the session monitor SDK.
 */
package com.lorlador.waygoo;

import android.support.multidex.MultiDexApplication;

import com.thirdparty.sdk.SessionMonitor;
import com.flurry.android.FlurryAgent;

public class WayGooApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Flurry (analytics)
        FlurryAgent.setLogEnabled(false);
        FlurryAgent.init(this, AppConstants.FLURRY_KEY);
        SessionMonitor.initSession(this, "YOUR_SESSION_APP_KEY");
    }
}
