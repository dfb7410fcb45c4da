// Stand-in for Google Maps' GoogleMap.InfoWindowAdapter under its short name e: b(marker)
// getInfoWindow, c(marker) getInfoContents.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.Marker;

/**
 * The map calls the forms taking model.e. Implementers override either those or the forms taking
 * Marker (the long name of model.e): every marker the map makes is a Marker, so the model.e forms
 * hand it on to the Marker forms unless overridden.
 */
public interface e {

    default View b(com.google.android.gms.maps.model.e marker) {
        return marker instanceof Marker ? b((Marker) marker) : null;
    }

    default View c(com.google.android.gms.maps.model.e marker) {
        return marker instanceof Marker ? c((Marker) marker) : null;
    }

    default View b(Marker marker) {
        return null;
    }

    default View c(Marker marker) {
        return null;
    }
}
