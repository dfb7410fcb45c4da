// Stand-in for the session-monitor analytics SDK (com.thirdparty.sdk.SessionMonitor): it sends
// nothing here, so the call does nothing.
package com.thirdparty.sdk;

import android.content.Context;

public final class SessionMonitor {

    private SessionMonitor() {
    }

    public static void initSession(Context context, String appKey) {
    }
}
