// Stand-in for Google Maps' GoogleMap.OnInfoWindowClickListener under its short name g: a(marker)
// onInfoWindowClick.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

/**
 * The map calls the form taking model.e. Implementers override either it or the form taking Marker
 * (the long name of model.e): every marker the map makes is a Marker, so the model.e form hands it
 * on to the Marker form unless overridden.
 */
public interface g {

    default void a(com.google.android.gms.maps.model.e marker) {
        if (marker instanceof Marker) {
            a((Marker) marker);
        }
    }

    default void a(Marker marker) {
    }
}
