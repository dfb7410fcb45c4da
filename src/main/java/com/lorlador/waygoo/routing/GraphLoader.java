package com.lorlador.waygoo.routing;

import android.app.IntentService;
import android.content.Intent;

/**
 * GraphLoader background task, for pre initializing the graphhopper instance.
 */
public class GraphLoader extends IntentService {
    public GraphLoader() {
        super("GraphLoaderIntent");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        RoutingThread.loadGraph();
    }

}
