/*
 * Drives the real sync services under Robolectric against the route server's replacement, then
 * reads what they stored back through the content providers. Before each test, the app's server
 * setting is pointed at the local server. Each test queues service requests, runs the started
 * services with runStartedServices, and compares one column of each provider, ordered by _id, with
 * the server's rows. The last test switches between a dead port and the live server and compares
 * the static OptiTrans location list.
 */
package com.lorlador.waygoo;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.lorlador.waygoo.entities.OptiTransLocations;
import com.lorlador.waygoo.providers.AllBoothProvider;
import com.lorlador.waygoo.providers.BuildingsProvider;
import com.lorlador.waygoo.providers.EventsProvider;
import com.lorlador.waygoo.providers.StopsProvider;
import com.lorlador.waygoo.services.BoothIntentService;
import com.lorlador.waygoo.services.OptiTransLocationIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lorlador.waygoo.AppLauncher.runStartedServices;
import static org.junit.Assert.assertEquals;

/** The data sync through the real services, against the route server's replacement. */
@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void useServer() throws Exception {
        // Each test relies on key_server already naming the live local server before any service
        // runs.
        LocalServer.use(app);
    }

    /**
     * Returns one column of every row as strings in _id order; getString turns numeric ids into
     * text, so booth_id 1 reads as "1".
     */
    private List<String> column(Uri uri, String name) {
        List<String> values = new ArrayList<>();
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, "_id")) {
            while (c.moveToNext())
                values.add(c.getString(c.getColumnIndex(name)));
        }
        return values;
    }

    @Test
    public void eachRefreshStoresTheServersRows() throws Exception {
        BoothIntentService.requestBooths(app, "kripis", false);
        BoothIntentService.requestBuildings(app);
        BoothIntentService.requestEvents(app);
        BoothIntentService.requestStops(app);
        // The request calls above only queue intents, and nothing is stored until the queued
        // services run here.
        runStartedServices(app);
        assertEquals(Arrays.asList("Robots that walk", "Under the microscope", "Light and colour", "Kitchen chemistry"),
                column(AllBoothProvider.CONTENT_URI, "booth_name"));
        assertEquals(Arrays.asList("Main building", "Events hall", "Workshop building", "Boiler house"),
                column(BuildingsProvider.CONTENT_URI, "name"));
        assertEquals(Arrays.asList("The physics of music", "Build a rover", "Science show"),
                column(EventsProvider.CONTENT_URI, "startTime"));
        assertEquals(Arrays.asList("Festival walkway", "South path", "Gasholder corner"),
                column(StopsProvider.CONTENT_URI, "description"));
    }

    @Test
    public void boothsStoredWithinTenMinutesAreKeptUnlessForced() throws Exception {
        // A booth row 11 minutes old (660000 ms), just past the ten-minute window, so the first
        // kripis request replaces it and id 99 never shows.
        ContentValues stale = new ContentValues();
        stale.put("booth_id", 99);
        stale.put("timestamp", System.currentTimeMillis() - 11 * 60 * 1000);
        app.getContentResolver().insert(AllBoothProvider.CONTENT_URI, stale);
        List<String> kripis = Arrays.asList("1", "2", "3", "4");
        // Each row is a city, a force flag and the booth ids expected afterwards. An unforced
        // technopolis request within ten minutes keeps kripis 1 to 4, and only the forced one
        // stores 11 to 13.
        for (Object[] call : new Object[][]{{"kripis", false, kripis}, {"technopolis", false, kripis},
                {"technopolis", true, Arrays.asList("11", "12", "13")}}) {
            BoothIntentService.requestBooths(app, (String) call[0], (Boolean) call[1]);
            runStartedServices(app);
            assertEquals(call[2], column(AllBoothProvider.CONTENT_URI, "booth_id"));
        }
    }

    /**
     * Runs one location request and reads the names from the static list the service fills, not
     * from a provider.
     */
    private List<String> optiTransNames() throws Exception {
        OptiTransLocationIntentService.requestLocations(app);
        runStartedServices(app);
        List<String> names = new ArrayList<>();
        for (OptiTransLocations l : AppConstants.OPTITRANS_LOCATIONS)
            names.add(l.name);
        return names;
    }

    @Test
    public void optiTransLocationsComeFromTheServerElseStayTheDefaults() throws Exception {
        // Clears the static list so the first request starts from nothing; with no server
        // listening, the list ends up holding the two default locations.
        AppConstants.OPTITRANS_LOCATIONS = null;
        LocalServer.useNone(app);
        assertEquals(Arrays.asList("Research Campus", "Mobile World Congress"), optiTransNames());
        LocalServer.use(app);
        assertEquals(Arrays.asList("Athens Science Festival", "Technopolis main building"), optiTransNames());
    }
}
