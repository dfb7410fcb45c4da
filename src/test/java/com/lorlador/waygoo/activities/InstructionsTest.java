package com.lorlador.waygoo.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.graphhopper.GraphHopper;
import com.lorlador.waygoo.AppConstants;
import com.lorlador.waygoo.LocalServer;
import com.lorlador.waygoo.entities.Booth;
import com.lorlador.waygoo.routing.GraphLoader;
import com.lorlador.waygoo.routing.RoutingThread;
import com.lorlador.waygooasf.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/**
 * Routes and instructions through InstructionsActivity and the real RoutingThread, offline on the bundled
 * graph and online through the route server's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class InstructionsTest {
    // Booth 1 of the server's data: the first floor corridor's west end, inside the Gazi area.
    static final String BOOTH = "{id:1,name:'Robots that walk',location:{lat:37.9785,lon:23.713,level:1}}";
    // North of the first floor corridor's node 22, outside the Gazi area.
    static final LatLng NORTH = new LatLng(37.979, 23.713354);
    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<InstructionsActivity> screen;

    @Before
    @After
    public void reset() {
        AppConstants.hopper = null;
        AppConstants.mStartingBooth = AppConstants.mEndingBooth = null;
        AppConstants.appContext = app;
    }

    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Title|snippet|lat,lon of each marker on the map. */
    static String marks(GoogleMap map) {
        StringBuilder b = new StringBuilder();
        for (Marker m : map.getMarkers())
            b.append(String.format(Locale.ROOT, "%s|%s|%.5f,%.5f;", m.getTitle(), m.getSnippet(),
                    m.getPosition().latitude, m.getPosition().longitude));
        return b.toString();
    }

    /** A long press on the map, then the dialog's item (0 start, 1 end, 2 clear). */
    static void choose(Runnable press, int item) {
        press.run();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    static List<String> steps(InstructionsActivity a) {
        List<String> texts = new ArrayList<>();
        ArrayAdapter<String> adapter = a.pagerAdapter.getInstructionsFragment().adapter;
        for (int i = 0; adapter != null && i < adapter.getCount(); i++)
            texts.add(adapter.getItem(i));
        return texts;
    }

    /** Runs the action and waits until RoutingThread's answer shows: new steps or a toast. */
    static void route(InstructionsActivity a, Runnable action) {
        Object before = a.pagerAdapter.getInstructionsFragment().adapter;
        int toasts = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > toasts || a.pagerAdapter.getInstructionsFragment().adapter != before);
    }

    InstructionsActivity routed(Intent intent) {
        int toasts = ShadowToast.shownToastCount();
        screen = Robolectric.buildActivity(InstructionsActivity.class, intent).setup();
        InstructionsActivity a = screen.get();
        waitFor(() -> ShadowToast.shownToastCount() > toasts || a.pagerAdapter.getInstructionsFragment().adapter != null);
        return a;
    }

    /** "Drive me" on booth 1's details screen, and the instructions screen it opens. */
    InstructionsActivity driveMe() {
        Intent details = new Intent(app, BoothDetailsActivity.class).setAction("booth")
                .putExtra("booth", new Gson().fromJson(BOOTH, Booth.class));
        BoothDetailsActivity d = Robolectric.buildActivity(BoothDetailsActivity.class, details).setup().get();
        d.findViewById(R.id.driveMeButton).performClick();
        return routed(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void driveMeRoutesOfflineWhenTheServerDoesNotAnswer() throws Exception {
        LocalServer.useNone(app);
        // Without appContext (MainActivity never ran) the graph fails to load; the next route loads it.
        AppConstants.appContext = null;
        driveMe();
        assertEquals("No route found", ShadowToast.getTextOfLatestToast());
        AppConstants.appContext = app;
        InstructionsActivity a = driveMe();
        // From the default location (the entrance), as the booth is inside the Gazi area.
        assertEquals(Arrays.asList("Walk straight on for 110 m", "Turn right and walk 30 m",
                "Take the stairs up from floor 0 to floor 1", "Turn left and walk 61 m"), steps(a));
        GoogleMap map = a.pagerAdapter.getInstructionsMapFragment().map;
        assertEquals("Start||37.97740,23.71325;End|Robots that walk|37.97850,23.71300;", marks(map));
        // One section per floor: ground floor, stairs, first floor; each line starts where the one before ends.
        List<PolylineOptions> lines = map.getPolylines();
        assertEquals(3, lines.size());
        for (int i = 1; i < lines.size(); i++) {
            List<LatLng> before = lines.get(i - 1).getPoints();
            assertEquals(before.get(before.size() - 1), lines.get(i).getPoints().get(0));
        }
        // The stairs line runs from their foot to their head.
        List<LatLng> stairs = lines.get(1).getPoints();
        assertNotEquals(stairs.get(0), stairs.get(stairs.size() - 1));
        assertEquals("Robots that walk", a.getActionBar().getTitle());
        assertNotNull(AppConstants.hopper);
        // After a rotation the screen keeps its destination, so its title too.
        assertEquals("Robots that walk", screen.recreate().get().getActionBar().getTitle());
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t instanceof RoutingThread) t.join();
    }

    @Test
    public void onlineRouteComesFromTheServerFromTheStartMarker() throws Exception {
        LocalServer.use(app);
        AppConstants.hopper = new GraphHopper();
        AppConstants.mStartingBooth = new LatLng(37.977889, 23.713304);
        InstructionsActivity a = driveMe();
        assertEquals(Arrays.asList("Walk straight on for 55 m", "Turn right and walk 30 m",
                "Take the stairs up from floor 0 to floor 1", "Turn left and walk 61 m"), steps(a));
        assertEquals("Start||37.97789,23.71330;End|Robots that walk|37.97850,23.71300;",
                marks(a.pagerAdapter.getInstructionsMapFragment().map));
        // Only the online branch releases the offline graph.
        assertNull(AppConstants.hopper);
    }

    @Test
    public void noRouteWhenStartAndEndAreOnePoint() throws Exception {
        for (boolean online : new boolean[]{false, true}) {
            if (online) LocalServer.use(app); else LocalServer.useNone(app);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            LatLng p = new LatLng(37.977889, 23.713304);
            choose(() -> main.mapFragment.getMap().longClickMap(p), 0);
            choose(() -> main.mapFragment.getMap().longClickMap(p), 1);
            main.findViewById(R.id.navigateIcon).performClick();
            // Offline RouteReply.generate fails on the one-point route; online the server does.
            InstructionsActivity a = routed(shadowOf(main).getNextStartedActivity());
            assertEquals("No route found", ShadowToast.getTextOfLatestToast());
            assertEquals(Arrays.asList(), steps(a));
            assertEquals("", marks(a.pagerAdapter.getInstructionsMapFragment().map));
        }
    }

    @Test
    public void instructionsMapPointsRerouteAndUpAndBackClear() throws Exception {
        LocalServer.useNone(app);
        InstructionsActivity a = driveMe();
        GoogleMap map = a.pagerAdapter.getInstructionsMapFragment().map;
        View navigate = a.findViewById(R.id.navigateIcon);
        Runnable press = () -> map.longClickMap(NORTH);
        choose(press, 1);
        assertEquals(View.VISIBLE, navigate.getVisibility());
        assertTrue(marks(map).endsWith(";Destination|null|37.97900,23.71335;"));
        choose(press, 2);
        assertEquals(View.GONE, navigate.getVisibility());
        assertFalse(marks(map).contains("Destination"));
        assertNull(AppConstants.mEndingBooth);
        choose(press, 2);
        assertEquals("There are no points to clear", ShadowToast.getTextOfLatestToast());
        // To the end point, from ASF_MAIN as it lies outside the Gazi area.
        choose(press, 1);
        route(a, navigate::performClick);
        assertEquals(View.GONE, navigate.getVisibility());
        assertEquals(Arrays.asList("Walk straight on for 30 m", "Take the stairs up from floor 0 to floor 1",
                "Turn left and walk 30 m"), steps(a));
        assertEquals("Start||37.97838,23.71335;End|--|37.97850,23.71335;", marks(map));
        for (Runnable clear : new Runnable[]{() -> shadowOf(a).clickMenuItem(android.R.id.home), a::onBackPressed}) {
            choose(press, 0);
            assertTrue(marks(map).endsWith(";Start|null|37.97900,23.71335;"));
            int toasts = ShadowToast.shownToastCount();
            clear.run();
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("The start point was cleared", ShadowToast.getTextOfLatestToast());
            assertNull(AppConstants.mStartingBooth);
        }
    }

    @Test
    public void graphLoaderPreloadsTheGraphForRoutes() throws Exception {
        LocalServer.use(app);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("key_network", false).commit();
        AppConstants.appContext = null;
        // MainActivity sets appContext, then starts GraphLoader.
        Robolectric.buildActivity(MainActivity.class).setup();
        for (Intent loader : shadowOf(app).getAllStartedServices())
            if (loader.getComponent().getClassName().equals(GraphLoader.class.getName())) {
                assertNotNull(app.getPackageManager().resolveService(loader, 0));
                Robolectric.buildService(GraphLoader.class, loader).create().startCommand(0, 1);
            }
        waitFor(() -> AppConstants.hopper != null);
        GraphHopper loaded = AppConstants.hopper;
        // Offline with the network setting off, though the server answers; the graph is not loaded again.
        assertEquals(4, steps(driveMe()).size());
        assertSame(loaded, AppConstants.hopper);
    }
}
