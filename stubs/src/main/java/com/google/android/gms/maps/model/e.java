// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker under its short name e: a()
// remove, c() getTitle, d() getSnippet. The map makes every marker as a Marker (the long name).
package com.google.android.gms.maps.model;

import java.util.List;

public class e {

    private final List<?> owner;
    final LatLng position;
    final String title;
    final String snippet;

    e(List<?> owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    /** Takes the marker off its map; nothing happens when it is already off. */
    public void a() {
        owner.remove(this);
    }

    public String c() {
        return title;
    }

    public String d() {
        return snippet;
    }
}
