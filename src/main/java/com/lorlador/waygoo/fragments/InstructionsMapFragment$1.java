package com.lorlador.waygoo.fragments;

import com.google.android.gms.maps.model.LatLng;

/**
 * Passes each LatLng it receives to the host's onLatLngSelected.
 */
class InstructionsMapFragment$1
        implements com.google.android.gms.maps.j {
    final InstructionsMapFragment fragment;

    InstructionsMapFragment$1(InstructionsMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(LatLng position) {
        fragment.listener.onLatLngSelected(position);
    }
}
