// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker (the long name of e): a marker
// the map keeps, with its title, snippet and position.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker extends e {

    /** Made by the map, which keeps its markers in owner. */
    public Marker(List<Marker> owner, MarkerOptions options) {
        super(owner, options);
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
