/*
 * Seeds the booth, event, building and stop content providers with two rows each, then checks that
 * MainActivity's four tab fragments list those rows and that tapping a row opens
 * BoothDetailsActivity with the matching entity. A search intent must narrow every tab and the map
 * markers to the matching row, and closing the SearchView must bring both rows back. put writes
 * rows shaped like the service's, await idles the main looper until the loaders deliver, and
 * titles reads the rows back through each list's adapter.
 */
package com.lorlador.waygoo.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorlador.waygoo.LocalServer;
import com.lorlador.waygoo.providers.AllBoothProvider;
import com.lorlador.waygoo.providers.BuildingsProvider;
import com.lorlador.waygoo.providers.EventsProvider;
import com.lorlador.waygoo.providers.StopsProvider;
import com.lorlador.waygooasf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Each tab lists its provider's rows, a tap opens the details; a search narrows every tab and the map. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * Its content resolver receives the seeded rows.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Normalises the seeded JSON and serialises the parcelable extras for text checks.
     */
    private final Gson gson = new Gson();

    /** A row as BoothIntentService stores it: its columns and the whole entity as JSON. */
    private void put(Uri uri, String jsonColumn, String json, String... columns) {
        ContentValues v = new ContentValues();
        v.put(jsonColumn, gson.toJson(gson.fromJson(json.replace('`', '"'), JsonElement.class)));
        for (int i = 0; i < columns.length; i += 2)
            v.put(columns[i], columns[i + 1]);
        app.getContentResolver().insert(uri, v);
    }

    @Before
    public void setUp() throws Exception {
        LocalServer.useNone(app);
        // Each row is name, building code, latitude and id. "Alpha's" carries an apostrophe that
        // the search test later sends through the query.
        String[][] rows = {{"Alpha's", "D5", "37.9775", "1"}, {"Beta", "D6", "37.978", "2"}};
        for (String[] r : rows) {
            String loc = "`location`:{`lat`:" + r[2] + ",`lon`:23.7135}";
            // The booth's name and room also go into their own columns, next to the whole entity
            // in json_data.
            put(AllBoothProvider.CONTENT_URI, "json_data", "{`id`:" + r[3] + ",`name`:`" + r[0] + " robots`,`room_name`:`R" + r[3] + "`," + loc + "}",
                    "booth_id", r[3], "booth_name", r[0] + " robots", "booth_code", "R" + r[3]);
            // Each provider keeps the entity JSON in a different column (json_data, speakersName,
            // position, json) and the title in another one, as listed here.
            put(EventsProvider.CONTENT_URI, "speakersName", "{`title`:`" + r[0] + " talk`,`buildingCode`:`" + r[1] + "`}",
                    "startTime", r[0] + " talk", "description", r[1]);
            put(BuildingsProvider.CONTENT_URI, "position", "{`buildId`:`" + r[1] + "`,`name`:`" + r[0] + " hall`," + loc + "}",
                    "name", r[0] + " hall", "office", r[1]);
            put(StopsProvider.CONTENT_URI, "json", "{`title`:`" + r[0] + " stop`," + loc + "}", "description", r[0] + " stop");
        }
    }

    /**
     * Up to 500 rounds of idling the main looper plus 10 ms of sleep, about 5 s, so loader
     * callbacks get to run; the final assertion fails the test on timeout.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static ListView list(Fragment f) {
        return (ListView) f.getView().findViewById(android.R.id.list);
    }

    /**
     * Builds each row's view with no view to reuse and reads its title; the list is empty while
     * the adapter is still null, before the loader delivers.
     */
    private static List<String> titles(Fragment f) {
        ListView l = list(f);
        List<String> out = new ArrayList<>();
        for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++)
            out.add(((TextView) l.getAdapter().getView(i, null, l).findViewById(R.id.title)).getText().toString());
        return out;
    }

    private static Fragment[] tabs(MainActivity a) {
        // The order matches tab strip children 1 to 4 and pages 1 to 4, which the first test
        // relies on through t + 1.
        return new Fragment[]{a.boothsFragment, a.eventsFragment, a.buildingsFragment, a.stopsFragment};
    }

    @Test
    public void eachTabListsItsRowsAndATapOpensTheDetails() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] kinds = {"booth", "event", "building", "stop"};
        String[] names = {"robots", "talk", "hall", "stop"};
        for (int t = 0; t < 4; t++) {
            Fragment f = tabs(a)[t];
            await(() -> titles(f).size() == 2);
            assertEquals(List.of("Alpha's " + names[t], "Beta " + names[t]), titles(f));
            a.mTabStrip.getChildAt(t + 1).performClick();
            assertEquals(t + 1, MainActivity.currentPage);
            ListView l = list(f);
            // Position 1 is the Beta row, so the details extra must name Beta.
            l.performItemClick(l.getAdapter().getView(1, null, l), 1, l.getItemIdAtPosition(1));
            Intent details = shadowOf(a).getNextStartedActivity();
            assertEquals(BoothDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals(kinds[t], details.getAction());
            // The extra's key is the kind, the same string as the action; its JSON must contain
            // the row's name.
            assertTrue(gson.toJson((Object) details.getParcelableExtra(kinds[t])).contains("Beta " + names[t]));
        }
    }

    @Test
    public void searchNarrowsEveryTabAndTheMapAndClosingItClearsThem() throws Exception {
        // The query is padded with spaces and in lower case, and the test expects it to match only
        // the Alpha's rows.
        Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, " alpha's ");
        MainActivity a = Robolectric.buildActivity(MainActivity.class, search).setup().get();
        for (Fragment f : tabs(a)) {
            await(() -> titles(f).size() == 1);
            assertTrue(titles(f).get(0).startsWith("Alpha's"));
        }
        List<String> onMap = new ArrayList<>();
        for (Marker m : a.mapFragment.getMap().getMarkers())
            onMap.add(m.getTitle());
        // The map keeps only the matching booth's marker.
        assertTrue(onMap.toString(), onMap.contains("Alpha's robots") && !onMap.contains("Beta robots"));

        SearchView view = (SearchView) a.mToolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Iconifying the SearchView closes the search, and every tab must reload both rows.
        view.setIconified(true);
        for (Fragment f : tabs(a))
            await(() -> titles(f).size() == 2);
    }
}
