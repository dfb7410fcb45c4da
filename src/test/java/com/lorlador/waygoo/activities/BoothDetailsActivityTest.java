/*
 * Opens BoothDetailsActivity once for each kind of item: booth, event, stop and building. Each
 * item is parsed from JSON by Gson and passed as a parcelable extra whose key equals the intent
 * action. The tests check which labels and values show or are gone, the set-start button, and the
 * "drive me" button. The set-start button toggles the static AppConstants.mStartingBooth. "Drive
 * me" starts InstructionsActivity with the item, but is refused while the start is the item's own
 * location. The server setting points at a dead port, and the static start is reset before and
 * after each test so no test inherits another's start.
 */
package com.lorlador.waygoo.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.lorlador.waygoo.AppConstants;
import com.lorlador.waygoo.LocalServer;
import com.lorlador.waygoo.entities.Booth;
import com.lorlador.waygoo.entities.Building;
import com.lorlador.waygoo.entities.GaziEvent;
import com.lorlador.waygoo.entities.GaziStop;
import com.lorlador.waygoo.providers.BuildingsProvider;
import com.lorlador.waygooasf.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/** The details screen for each kind of item, its set-start toggle and "drive me". */
@RunWith(RobolectricTestRunner.class)
public class BoothDetailsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Single-quoted JSON fragment, accepted because Gson parses leniently; every item in these
     * tests sits at this one point.
     */
    private static final String LOC = "'location':{'lat':37.9775,'lon':23.7135}";
    /**
     * The same point as LOC, so after set-start the stored start compares equal to it.
     */
    private static final LatLng AT = new LatLng(37.9775, 23.7135);

    @Before
    public void setUp() throws Exception {
        LocalServer.useNone(app);
        AppConstants.mStartingBooth = null;
    }

    @After
    public void tearDown() {
        AppConstants.mStartingBooth = null;
    }

    private static <T> T item(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * The action doubles as the extra's key, e.g. "booth"; setup() runs create, start and resume
     * before the views are read.
     */
    private BoothDetailsActivity open(String action, Parcelable item) {
        Intent i = new Intent(app, BoothDetailsActivity.class).setAction(action).putExtra(action, item);
        return Robolectric.buildActivity(BoothDetailsActivity.class, i).setup().get();
    }

    /**
     * A hidden view yields "GONE" instead of its text, so one list checks both visibility and
     * content.
     */
    private static List<String> texts(BoothDetailsActivity a, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            TextView v = a.findViewById(id);
            out.add(v.getVisibility() == View.GONE ? "GONE" : v.getText().toString());
        }
        return out;
    }

    /**
     * Idles the main looper so work posted by the click has run before the caller asserts.
     */
    private static void click(BoothDetailsActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps "drive me": the InstructionsActivity intent's item, or null when refused. */
    private static Parcelable drive(BoothDetailsActivity a, String extra) {
        click(a, R.id.driveMeButton);
        Intent next = shadowOf(a).getNextStartedActivity();
        // getNextStartedActivity consumes the recorded intent, so null means this click started
        // nothing.
        if (next == null)
            return null;
        assertEquals(InstructionsActivity.class.getName(), next.getComponent().getClassName());
        return next.getParcelableExtra(extra);
    }

    @Test
    public void boothShowsItsFieldsAndTheStartToggleRefusesDrivingFromItself() {
        Booth b = item("{'name':'Robot arena','title':'Robotics club','domain':'Tech','build_id':'D5',"
                + "'people':'Ann','description':'Robots','time':'10:00'," + LOC + "}", Booth.class);
        BoothDetailsActivity a = open("booth", b);
        assertEquals(a.getString(R.string.title_activity_booth_details), a.getActionBar().getTitle());
        // The booth's code view is gone; its organisation and building fill the corridor and
        // number rows.
        assertEquals(List.of("Robot arena", "Organisation", "Robotics club", "Building", "D5", "GONE", "Ann", "Robots", "10:00"),
                texts(a, R.id.name, R.id.corridorLabel, R.id.corridor, R.id.numberLabel, R.id.number, R.id.code,
                        R.id.people, R.id.description, R.id.timeSlots));
        // With no start set, "drive me" passes the booth itself on.
        assertEquals("Robot arena", ((Booth) drive(a, "booth")).name);

        click(a, R.id.setStartButton);
        assertEquals(AT, AppConstants.mStartingBooth);
        assertEquals(List.of("Clear start"), texts(a, R.id.setStartButton));
        // The start now equals the booth's own location, so driving is refused and a
        // same-start-end toast shows instead.
        assertNull(drive(a, "booth"));
        assertEquals(a.getString(R.string.toast_same_start_end), ShadowToast.getTextOfLatestToast());
        click(a, R.id.setStartButton);
        assertNull(AppConstants.mStartingBooth);
        assertEquals(List.of("Set as start"), texts(a, R.id.setStartButton));
        // Up goes to the main screen.
        assertTrue(shadowOf(a).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), a.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void eventShowsItsTimeSlotsAndStartsFromItsBuilding() throws Exception {
        // Stores a building D5 at LOC so the event's buildingCode resolves to a location; without
        // it both buttons are hidden.
        ContentValues row = new ContentValues();
        row.put("office", "D5");
        row.put("position", "{'buildId':'D5'," + LOC + "}");
        app.getContentResolver().insert(BuildingsProvider.CONTENT_URI, row);
        // Slot times are epoch millis built from local dates. The screen shows each slot as one
        // "dd/MM/yyyy at HH:mm - HH:mm" line ending in a newline.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        GaziEvent e = item("{'title':'Star talk','agency':'Observatory','room':'R2','buildingCode':'D5','zone':'Z1',"
                + "'science1':'Physics','timeSlots':[{'timeStart':" + f.parse("2015-09-26 10:00").getTime()
                + ",'timeEnd':" + f.parse("2015-09-26 11:30").getTime() + "},{'timeStart':"
                + f.parse("2015-09-27 18:00").getTime() + ",'timeEnd':" + f.parse("2015-09-27 19:00").getTime() + "}]}", GaziEvent.class);
        BoothDetailsActivity a = open("event", e);
        assertEquals(a.getString(R.string.title_activity_event_details), a.getActionBar().getTitle());
        assertEquals(List.of("Star talk", "Organisation", "Observatory", "Room", "R2", "Building", "D5", "Zone", "Z1",
                        "Science", "Physics", "26/09/2015 at 10:00 - 11:30\n27/09/2015 at 18:00 - 19:00\n"),
                texts(a, R.id.name, R.id.corridorLabel, R.id.corridor, R.id.hallLabel, R.id.hall, R.id.numberLabel,
                        R.id.number, R.id.locationLabel, R.id.code, R.id.levelLabel, R.id.level, R.id.timeSlots));
        // Set-start takes the event's location from its building row, so the start becomes AT.
        click(a, R.id.setStartButton);
        assertEquals(AT, AppConstants.mStartingBooth);
        assertNull(drive(a, "event"));
        click(a, R.id.setStartButton);
        // After the start is cleared, the event passes through with both time slots intact.
        assertEquals(2, ((GaziEvent) drive(a, "event")).timeSlots.size());

        e.buildingCode = "X9"; // no such building: both buttons go
        a = open("event", e);
        assertEquals(a.getString(R.string.toast_no_loc), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("GONE", "GONE"), texts(a, R.id.driveMeButton, R.id.setStartButton));
    }

    @Test
    public void stopShowsItsImageAndEnlargesItOnATap() {
        GaziStop s = item("{'title':'North gate','description':'Gate building','buildCode':'G1',"
                + "'imagePath':'file:///android_asset/stops/stop1.png'," + LOC + "}", GaziStop.class);
        BoothDetailsActivity a = open("stop", s);
        assertEquals(a.getString(R.string.title_activity_place_details), a.getActionBar().getTitle());
        assertEquals(List.of("North gate", "Building", "Gate building", "Code", "G1", "GONE", "GONE", "GONE"),
                texts(a, R.id.name, R.id.corridorLabel, R.id.corridor, R.id.hallLabel, R.id.hall, R.id.number,
                        R.id.code, R.id.level));
        // A non-null imagePath makes the image visible, and tapping it opens a dialog that holds
        // an image view.
        assertEquals(View.VISIBLE, a.findViewById(R.id.image).getVisibility());
        click(a, R.id.image);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(R.string.dialog_image), shadowOf(dialog).getTitle().toString());
        assertNotNull(dialog.findViewById(R.id.image));
        assertEquals("G1", ((GaziStop) drive(a, "stop")).buildCode);

        s.imagePath = null;
        a = open("stop", s);
        assertEquals(View.GONE, a.findViewById(R.id.image).getVisibility());
        click(a, R.id.image);
        // With the image hidden, the tap shows no new dialog, so the latest dialog is still the
        // one from before.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void buildingAlreadyTheStartOffersToClearIt() {
        Building b = item("{'buildId':'D5','type':'Hall','code':'C5','name':'Main hall'," + LOC + "}", Building.class);
        // The start is already this building's location, so the screen opens with "Clear start"
        // and "drive me" is refused.
        AppConstants.mStartingBooth = AT;
        BoothDetailsActivity a = open("building", b);
        assertEquals(a.getString(R.string.title_activity_building_details), a.getActionBar().getTitle());
        // The name row shows buildId, the building's own name appears as the alternative name, and
        // the location label is empty.
        assertEquals(List.of("D5", "Type", "Hall", "Code", "C5", "Alternative name", "Main hall", "", "GONE", "GONE", "Clear start"),
                texts(a, R.id.name, R.id.corridorLabel, R.id.corridor, R.id.hallLabel, R.id.hall, R.id.numberLabel,
                        R.id.number, R.id.locationLabel, R.id.code, R.id.level, R.id.setStartButton));
        assertNull(drive(a, "building"));
        // Clearing the start lets the next "drive me" pass the building on.
        click(a, R.id.setStartButton);
        assertEquals("Main hall", ((Building) drive(a, "building")).name);
    }
}
