// Stand-in for Google Maps' com.google.android.gms.maps.model.TileOverlay: an overlay the map keeps,
// with its tile provider.
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay {

    private final List<TileOverlay> owner;
    private final TileOverlayOptions options;

    /** Made by the map, which keeps its overlays in owner. */
    public TileOverlay(List<TileOverlay> owner, TileOverlayOptions options) {
        this.owner = owner;
        this.options = options;
    }

    /** Takes the overlay off its map; nothing happens when it is already off. */
    public void remove() {
        owner.remove(this);
    }

    public TileProvider getTileProvider() {
        return options.getTileProvider();
    }
}
