/*
 * Drives MainActivity under Robolectric to check the map tab: markers built from synced booths,
 * buildings and stops, the tile overlay the floor picker swaps, start and end points set by a long
 * press, and camera framing when a list is empty. The tests share static state in AppConstants
 * (start and end points, app context), so it is cleared before and after each test. sync finds the
 * BoothIntentService intents the activity started and runs them on the test thread, and waitFor
 * then polls until the loaders have put the markers on the map. window, tile and asset read back a
 * marker's info window, the current overlay tile and the expected tile image.
 */
package com.lorlador.waygoo.activities;

import static com.lorlador.waygoo.activities.InstructionsTest.choose;
import static com.lorlador.waygoo.activities.InstructionsTest.marks;
import static com.lorlador.waygoo.activities.InstructionsTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.lorlador.waygoo.AppConstants;
import com.lorlador.waygoo.LocalServer;
import com.lorlador.waygoo.entities.Booth;
import com.lorlador.waygoo.entities.Building;
import com.lorlador.waygoo.entities.GaziStop;
import com.lorlador.waygoo.services.BoothIntentService;
import com.lorlador.waygooasf.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The map tab, the floor picker and long-press points, run from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /**
     * The Robolectric application, used to list started services and to open the tile assets.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() {
        // These fields are static, so points set by the long-press test would otherwise leak into
        // the next test.
        AppConstants.mStartingBooth = AppConstants.mEndingBooth = null;
        AppConstants.appContext = null;
    }

    /** Runs the BoothIntentService request MainActivity made with this action, then lets the loaders deliver. */
    void sync(String action) throws Exception {
        // An intent matches by service class and by action suffix, so sync("FOO") runs every
        // BoothIntentService intent whose action ends in FOO, and each one runs once per call.
        for (Intent i : shadowOf(app).getAllStartedServices())
            if (i.getComponent().getClassName().equals(BoothIntentService.class.getName()) && i.getAction().endsWith(action)) {
                // The service is built with the activity's own intent and started once. The wait
                // below allows up to 3000 × 10 ms, about 30 s, for it to stop itself.
                Service s = Robolectric.buildService(BoothIntentService.class, i).create().startCommand(0, 1).get();
                // Not idling the main looper meanwhile, so the loader reloads once after the delete and insert.
                for (int n = 0; n < 3000 && !shadowOf(s).isStoppedBySelf(); n++)
                    Thread.sleep(10);
            }
    }

    /** The texts of the marker's info window. */
    static String window(GoogleMap map, Marker m) {
        // The view comes from the map's info window adapter. The three TextViews are read in a
        // fixed order with '|' after each, so "Robots that walk|||" means an empty corridor and
        // hall.
        View v = map.getInfoWindow(m);
        StringBuilder b = new StringBuilder();
        for (int id : new int[]{R.id.title, R.id.corridor, R.id.hall})
            b.append(((TextView) v.findViewById(id)).getText()).append('|');
        return b.toString();
    }

    /**
     * Asserting exactly one overlay checks that a floor switch replaces the old overlay rather
     * than stacking a new one on top; the tile at x 0, y 0, zoom 17 stands for the whole overlay.
     */
    byte[] tile(GoogleMap map) throws Exception {
        assertEquals(1, map.getTileOverlays().size());
        return map.getTileOverlays().get(0).getTileProvider().getTile(0, 0, 17).data;
    }

    /**
     * The PNG shipped at tiles/<level>.png, compared byte for byte with the overlay tile.
     */
    byte[] asset(String level) throws Exception {
        return app.getAssets().open("tiles/" + level + ".png").readAllBytes();
    }

    /**
     * marks lists each marker as title|snippet|lat,lon, and the snippet is the marker's index in
     * load order: booths take 0 to 3, buildings 4 to 7 and stops 8 to 10.
     */
    @Test
    public void syncedBoothsBuildingsAndStopsShowOnTheMap() throws Exception {
        LocalServer.use(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GoogleMap map = main.mapFragment.getMap();
        sync("FOO");
        // Loaders deliver asynchronously, so the marker count is polled rather than read straight
        // after sync.
        waitFor(() -> map.getMarkers().size() == 4);
        assertEquals("Robots that walk|0|37.97850,23.71300;Under the microscope|1|37.97850,23.71335;"
                + "Light and colour|2|37.97850,23.71400;Kitchen chemistry|3|37.97838,23.71370;", marks(map));
        assertArrayEquals(asset("lvl0"), tile(map));
        assertEquals(AppConstants.ASF_MAIN, map.getCameraPosition().target);
        // Each tab's load adds its markers after the booths and frames the camera on them.
        sync("BUILDINGS");
        waitFor(() -> map.getMarkers().size() == 8);
        assertTrue(marks(map).endsWith("Main building|4|37.97838,23.71335;Events hall|5|37.97814,23.71600;"
                + "Workshop building|6|37.97814,23.71210;Boiler house|7|37.97814,23.71520;"));
        // The bounds span only the four buildings: the least latitude 37.978135 shows as 37.97814
        // in marks, which rounds to five places, and the longitudes run from 23.7121 to 23.716.
        assertEquals("LatLngBounds{southwest=lat/lng: (37.978135,23.7121), northeast=lat/lng: (37.97838,23.716)}",
                String.valueOf(map.getCameraBounds()));
        sync("STOPS");
        waitFor(() -> map.getMarkers().size() == 11);
        assertTrue(marks(map).endsWith(";Festival walkway|8|37.97789,23.71330;South path|9|37.97740,23.71380;"
                + "Gasholder corner|10|37.97740,23.71440;"));
        // After the stops load, the bounds cover only the three stops (37.977398 to 37.977889),
        // not the buildings, so each load frames its own markers.
        assertEquals("LatLngBounds{southwest=lat/lng: (37.977398,23.713304), northeast=lat/lng: (37.977889,23.7144)}",
                String.valueOf(map.getCameraBounds()));
        // Markers 0, 4 and 8 are the first booth, building and stop. Each kind fills its info
        // window differently, and its click opens BoothDetailsActivity with the entity.
        String[] windows = {"Robots that walk|||", "B1|Code: MB|Type: Exhibition|", "Festival walkway|Building: B1||"};
        String[] names = {"booth:Robots that walk", "building:Main building", "stop:Festival walkway"};
        for (int i = 0; i < 3; i++) {
            Marker m = map.getMarkers().get(new int[]{0, 4, 8}[i]);
            assertEquals(windows[i], window(map, m));
            map.clickInfoWindow(m);
            Intent details = shadowOf(main).getNextStartedActivity();
            assertEquals(BoothDetailsActivity.class.getName(), details.getComponent().getClassName());
            // The entity is stored under an extra whose key equals the intent's action (booth,
            // building or stop).
            Object item = details.getExtras().get(details.getAction());
            String name = item instanceof GaziStop ? ((GaziStop) item).title
                    : item instanceof Building ? ((Building) item).name : ((Booth) item).name;
            assertEquals(names[i], details.getAction() + ":" + name);
        }
    }

    /**
     * Clicking floor button 1 and then 0 must swap the overlay's tiles while the four booth
     * markers are redrawn, not duplicated.
     */
    @Test
    public void floorPickerRedrawsTheBoothsWithTheFloorsTiles() throws Exception {
        LocalServer.use(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GoogleMap map = main.mapFragment.getMap();
        sync("FOO");
        waitFor(() -> map.getMarkers().size() == 4);
        ViewGroup floors = main.findViewById(R.id.buttonContainer);
        floors.getChildAt(1).performClick();
        assertArrayEquals(asset("lvl1"), tile(map));
        assertEquals(4, map.getMarkers().size());
        floors.getChildAt(0).performClick();
        assertArrayEquals(asset("lvl0"), tile(map));
        assertEquals(4, map.getMarkers().size());
        // ButterKnife re-enables clicks (a static flag) from the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void longPressSetsStartAndEndAndClearsThem() throws Exception {
        // No server data, so only the long-press points ever become markers. Judging by the
        // assertions, choose(press, n) long-presses the map and picks menu item n: 0 sets the
        // start, 1 the end and 2 clears.
        LocalServer.useNone(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GoogleMap map = main.mapFragment.getMap();
        View navigate = main.findViewById(R.id.navigateIcon);
        Runnable press = main.mapFragment.getView()::performLongClick;
        choose(press, 2);
        // Clearing with no points set shows a toast and changes nothing.
        assertEquals("There are no points to clear", ShadowToast.getTextOfLatestToast());
        choose(press, 0);
        // With only a start set, the navigate icon stays hidden; it appears once both points
        // exist.
        assertEquals(View.GONE, navigate.getVisibility());
        choose(press, 1);
        assertEquals(View.VISIBLE, navigate.getVisibility());
        // At the camera's target.
        assertEquals("Start|null|0.00000,0.00000;End|null|0.00000,0.00000;", marks(map));
        // The end point is taken from the camera's target, not from the press position.
        assertEquals(map.getCameraPosition().target, AppConstants.mEndingBooth);
        // Navigating opens InstructionsActivity.
        navigate.performClick();
        assertEquals(InstructionsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Clearing hides the icon again, removes both markers and nulls the two static points.
        choose(press, 2);
        assertEquals(View.GONE, navigate.getVisibility());
        assertEquals("", marks(map));
        assertNull(AppConstants.mStartingBooth);
        assertNull(AppConstants.mEndingBooth);
    }

    @Test
    public void emptyListsFrameTheVenue() throws Exception {
        LocalServer.useNone(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GoogleMap map = main.mapFragment.getMap();
        // The stop is built directly from JSON and fed to onStopsLoaded, bypassing the service, so
        // the camera gets bounds from one point.
        GaziStop stop = new Gson().fromJson("{title:'South path',location:{lat:37.977398,lon:23.7138}}", GaziStop.class);
        main.onStopsLoaded(new ArrayList<>(Arrays.asList(stop)));
        assertNotNull(map.getCameraBounds());
        // An empty building list drops the bounds and falls back to ASF_MAIN at zoom 15.
        main.onBuildingsSelected(new ArrayList<Building>());
        assertNull(map.getCameraBounds());
        assertEquals(AppConstants.ASF_MAIN, map.getCameraPosition().target);
        assertEquals(15f, map.getCameraPosition().zoom, 0);
    }
}
