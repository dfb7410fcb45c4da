// Stand-in for Google Maps' com.google.android.gms.maps.model.TileProvider.
package com.google.android.gms.maps.model;

public interface TileProvider {

    /** The answer for a tile that has no image. */
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
