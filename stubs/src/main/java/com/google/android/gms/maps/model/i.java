// Stand-in for Google Maps' com.google.android.gms.maps.model.TileOverlay under its short name i: a()
// remove. The map makes every overlay as a TileOverlay (the long name).
package com.google.android.gms.maps.model;

import java.util.List;

public class i {

    private final List<?> owner;
    final TileOverlayOptions options;

    i(List<?> owner, TileOverlayOptions options) {
        this.owner = owner;
        this.options = options;
    }

    /** Takes the overlay off its map; nothing happens when it is already off. */
    public void a() {
        owner.remove(this);
    }
}
