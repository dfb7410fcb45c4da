package com.lorlador.waygoo.providers;

import com.lorlador.waygoo.AppConstants;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.IOException;
import java.io.InputStream;

/**
 * Serves the venue's floor plan for one level ("lvl0", "lvl1"; null is the ground floor) from the
 * app's assets, tiles/LEVEL.png, as every tile of the overlay.
 */
public class VenueTileProvider implements TileProvider {

    private static final int TILE_SIZE = 256;
    private final String level;

    public VenueTileProvider(String level) {
        this.level = (level != null) ? level : "lvl0";
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        try (InputStream in = AppConstants.appContext.getAssets().open("tiles/" + level + ".png")) {
            return new Tile(TILE_SIZE, TILE_SIZE, in.readAllBytes());
        } catch (IOException e) {
            return NO_TILE;
        }
    }
}
