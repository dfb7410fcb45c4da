package com.lorlador.waygoo.fragments;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * Passes each LatLng it receives to the host's onLatLngSelected.
 */
class InstructionsMapFragment$1
        implements GoogleMap.OnMapLongClickListener {
    final InstructionsMapFragment fragment;

    InstructionsMapFragment$1(InstructionsMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapLongClick(LatLng position) {
        fragment.listener.onLatLngSelected(position);
    }
}
