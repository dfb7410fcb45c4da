// Stand-in for Google Maps' com.google.android.gms.maps.model.TileOverlayOptions: a(TileProvider) /
// tileProvider, a(float) zIndex.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {

    private TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public TileOverlayOptions a(TileProvider tileProvider) {
        return tileProvider(tileProvider);
    }

    /** Nothing is drawn, so the z-index is not kept. */
    public TileOverlayOptions a(float zIndex) {
        return this;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }
}
