/*
 * Renders single markers for MainMapFragment's cluster manager. It copies each CustomMarker's
 * title and snippet onto the map marker, so clicks and info windows can find the entry again.
 * Grouped clusters keep DefaultClusterRenderer's default look.
 */
package com.lorlador.waygoo.fragments;

import android.content.Context;

import com.lorlador.waygoo.entities.CustomMarker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

class MarkerRenderer extends DefaultClusterRenderer<CustomMarker> {
    final MainMapFragment fragment;

    /**
     * clusterManager should be the manager this renderer is set on, as MainMapFragment.onStart
     * does.
     */
    public MarkerRenderer(MainMapFragment fragment, Context context, GoogleMap map,
                          ClusterManager clusterManager) {
        super(context, map, clusterManager);

        this.fragment = fragment;
    }


    /**
     * Runs after the superclass's options. marker.snippet is the index text that
     * MainMapFragment.getInfoContents parses back into a markers position.
     */
    @Override
    protected void onBeforeClusterItemRendered(CustomMarker marker, MarkerOptions markerOptions) {

        super.onBeforeClusterItemRendered(marker, markerOptions);

        // This title is what MarkerClusterManager.onMarkerClick passes on to the host.
        markerOptions.title(marker.title);
        markerOptions.snippet(marker.snippet);

    }

    @Override
    protected void onClusterItemRendered(CustomMarker clusterItem, Marker marker) {
        super.onClusterItemRendered(clusterItem, marker);

    }
}
