package com.lorlador.waygoo.fragments;

import android.content.Context;

import com.lorlador.waygoo.entities.CustomMarker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Renderer that copies each CustomMarker's title and snippet onto the map marker options.
 */
class MarkerRenderer extends com.google.maps.android.a.b.b_2<CustomMarker> {
    final MainMapFragment fragment;

    public MarkerRenderer(MainMapFragment fragment, Context context, com.google.android.gms.maps.c map,
                          com.google.maps.android.a.c clusterManager) {
        super(context, map, clusterManager);

        this.fragment = fragment;
    }


    /**
     * Runs after the superclass's options. marker.snippet is the index text that MainMapFragment.c
     * parses back into a markers position.
     */
    @Override
    protected void a(CustomMarker marker, MarkerOptions markerOptions) {

        super.a(marker, markerOptions);

        markerOptions.a(marker.title);
        markerOptions.b(marker.snippet);

    }

    @Override
    protected void a(CustomMarker clusterItem, com.google.android.gms.maps.model.e marker) {
        super.a(clusterItem, marker);

    }
}
