/*
 * Cluster manager for MainMapFragment's markers. It tells the fragment's host the title of a
 * tapped marker and then lets the library handle the click.
 */
package com.lorlador.waygoo.fragments;

import android.content.Context;

import com.lorlador.waygoo.entities.CustomMarker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

class MarkerClusterManager<T extends ClusterItem> extends ClusterManager<CustomMarker> {
    /**
     * Gives access to the fragment's markers list and host listener when a click arrives.
     */
    final MainMapFragment fragment;
    MarkerClusterManager(MainMapFragment fragment, Context context, GoogleMap map) {
        super(context, map);
        this.fragment = fragment;

    }

    @Override
    public void addItem(CustomMarker customMarker) {
        super.addItem(customMarker);
    }

    /**
     * Reports marker.getTitle() only when the fragment has markers and the title is non-null. The
     * result always comes from the superclass.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (fragment.markers == null || fragment.markers.isEmpty()) return super.onMarkerClick(marker);
        String id;
        if (marker.getTitle() != null)
            id = marker.getTitle();
        else return super.onMarkerClick(marker);
        // The title is the one the renderer copied from CustomMarker.title: the entity's name or
        // title, or "--".
        fragment.listener.onMarkerSelected(id);
        return super.onMarkerClick(marker);
    }
}
