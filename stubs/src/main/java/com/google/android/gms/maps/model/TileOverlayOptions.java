// Stand-in for Google Maps' com.google.android.gms.maps.model.TileOverlayOptions: a(TileProvider) /
// tileProvider, a(float) zIndex.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {

    private TileProvider tileProvider;
    private float zIndex;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public TileOverlayOptions a(TileProvider tileProvider) {
        return tileProvider(tileProvider);
    }

    public TileOverlayOptions a(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public float getZIndex() {
        return zIndex;
    }
}
