package com.lorlador.waygoo.fragments;

import android.content.Context;

import com.lorlador.waygoo.entities.CustomMarker;

/**
 * Cluster manager that also reports marker clicks to the owning fragment's listener.
 */
class MarkerClusterManager<T extends com.google.maps.android.a.b_2> extends com.google.maps.android.a.c<CustomMarker> {
    final MainMapFragment fragment;
    MarkerClusterManager(MainMapFragment fragment, Context context, com.google.android.gms.maps.c map) {
        super(context, map);
        this.fragment = fragment;

    }

    @Override
    public void a(CustomMarker customMarker) {
        super.a((CustomMarker) customMarker);
    }

    /**
     * Reports marker.c() only when the fragment has markers and c() is non-null. The result always
     * comes from the superclass.
     */
    @Override
    public boolean d(com.google.android.gms.maps.model.e marker) {
        if (fragment.markers == null || fragment.markers.isEmpty()) return super.d(marker);
        String id;
        if (marker.c() != null)
            id = marker.c();
        else return super.d(marker);
        fragment.listener.onMarkerSelected(id);
        return super.d(marker);
    }
}
