// Stand-in for Google Maps' com.google.android.gms.maps.model.TileOverlayOptions.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {

    private TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    /** Nothing is drawn, so the z-index is not kept. */
    public TileOverlayOptions zIndex(float zIndex) {
        return this;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }
}
