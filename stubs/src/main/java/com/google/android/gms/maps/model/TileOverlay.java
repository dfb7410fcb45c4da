// Stand-in for Google Maps' com.google.android.gms.maps.model.TileOverlay (the long name of i): an
// overlay the map keeps, with its tile provider.
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay extends i {

    /** Made by the map, which keeps its overlays in owner. */
    public TileOverlay(List<TileOverlay> owner, TileOverlayOptions options) {
        super(owner, options);
    }

    public TileProvider getTileProvider() {
        return options.getTileProvider();
    }
}
