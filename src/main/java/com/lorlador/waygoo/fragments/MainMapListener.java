package com.lorlador.waygoo.fragments;

import com.lorlador.waygoo.entities.Booth;
import com.lorlador.waygoo.entities.Building;
import com.lorlador.waygoo.entities.GaziStop;
import com.google.android.gms.maps.model.LatLng;

/**
 * The host activity must implement this; MainMapFragment casts to it in onAttach(Activity).
 */
public interface MainMapListener {

    void onMapItemSelected(Booth b, Building f, GaziStop s);
    void onMapLocationSelected(LatLng latLng);
    void onMarkerSelected(String s);
    void onMapCleared();
}
