/*
 * Runs the main screen: a five-page tab pager, a floor picker and a search box over booth data.
 * TabsAdapter writes each page fragment it creates into this activity's fields, and every later
 * update reaches a page only once its field is non-null. A CursorLoader over AllBoothProvider
 * supplies rows that are parsed from JSON into booths and drawn on the map for the selected floor.
 * Searches restart that loader with a LIKE filter and pass the text to the list tabs. Picks open
 * BoothDetailsActivity, and map-picked start and end points are kept in AppConstants.
 */
package com.lorlador.waygoo.activities;

import android.app.AlertDialog;
import android.app.LoaderManager;
import android.app.SearchManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.astuetz.PagerSlidingTabStrip;
import com.lorlador.waygoo.AppConstants;
import com.lorlador.waygoo.Interfaces.BoothCallback;
import com.lorlador.waygoo.entities.Booth;
import com.lorlador.waygoo.entities.Building;
import com.lorlador.waygoo.entities.GaziEvent;
import com.lorlador.waygoo.entities.GaziStop;
import com.lorlador.waygoo.fragments.BoothSelectionListener;
import com.lorlador.waygoo.fragments.BoothsListFragment;
import com.lorlador.waygoo.fragments.BoothsListFragment2;
import com.lorlador.waygoo.fragments.BuildingSelectionListener;
import com.lorlador.waygoo.fragments.BuildingsListFragment;
import com.lorlador.waygoo.fragments.EventSelectionListener;
import com.lorlador.waygoo.fragments.EventsListFragment;
import com.lorlador.waygoo.fragments.FloorPickerFragment;
import com.lorlador.waygoo.fragments.IndexListener;
import com.lorlador.waygoo.fragments.MainMapFragment;
import com.lorlador.waygoo.fragments.MainMapListener;
import com.lorlador.waygoo.providers.AllBoothProvider;
import com.lorlador.waygoo.routing.GraphLoader;
import com.lorlador.waygoo.services.BoothIntentService;
import com.lorlador.waygoo.services.OptiTransLocationIntentService;
import com.lorlador.waygooasf.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MainActivity extends ActionBarActivity implements
                                                    LoaderManager.LoaderCallbacks,
                                                    ViewPager.OnPageChangeListener,
                                                    BoothCallback,
                                                    BuildingSelectionListener,
                                                    EventSelectionListener,
                                                    IndexListener,
                                                    MainMapListener,
                                                    BoothSelectionListener {

    /**
     * Static, so every instance shares it. onPageSelected writes it, onSaveInstanceState stores it
     * under "pos", and onCreate reads it back or resets it to 0 on a fresh start.
     */
    static volatile int currentPage = 0;

    /**
     * Escaped search text that onCreateLoader splices into its selection; null means no filtering.
     */
    String searchQuery = null;
    /**
     * Floor index handed to showBooths; it starts at 0 and changes only through onIndexSelected.
     */
    int selectedFloor = 0;
    /**
     * Booths from the last load, kept so a floor change can redraw without querying again; null
     * after an empty or null result.
     */
    private ArrayList<Booth> booths;

    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.tabs) PagerSlidingTabStrip mTabStrip;
    @InjectView(R.id.pager) ViewPager mViewPager;
    @InjectView(R.id.floorContainer) FrameLayout mContainer;
    @InjectView(R.id.navigateIcon) FloatingActionButton mNavigateButton;

    /**
     * These five stay null until TabsAdapter.getItem builds the matching page, so each use below
     * checks for null first.
     */
    MainMapFragment mapFragment;
    BoothsListFragment boothsFragment;
    BuildingsListFragment buildingsFragment;
    EventsListFragment eventsFragment;
    BoothsListFragment2 stopsFragment;
    TabsAdapter tabsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.inject(this);

        OptiTransLocationIntentService.requestLocations(this);

        if (savedInstanceState == null)
            currentPage = 0;
        else
            currentPage = savedInstanceState.getInt("pos", 0);

        // The application context is stored rather than the activity, so the static reference does
        // not tie itself to this screen.
        AppConstants.appContext = this.getApplicationContext();
        setSupportActionBar(mToolbar);
        mToolbar.setSubtitle(R.string.app_subtitle);
        // Only on a fresh start: after recreation the fragment manager restores the picker already
        // in the container, and adding another would stack a second one.
        if (savedInstanceState == null) {
            // The venue's two floors: 0 and 1.
            FloorPickerFragment floorPicker = new FloorPickerFragment();
            Bundle floorArgs = new Bundle();
            floorArgs.putInt("param1", 2);
            floorPicker.setArguments(floorArgs);
            getFragmentManager().beginTransaction().add(R.id.floorContainer, floorPicker).commit();
        }

        // Requests booths, buildings, events and stops and starts the routing graph service, all
        // before any page fragment exists.
        BoothIntentService.requestBooths(this, "kripis", false);
        BoothIntentService.requestBuildings(this);
        BoothIntentService.requestEvents(this);
        BoothIntentService.requestStops(this);
        startService(new Intent(this, GraphLoader.class));

        tabsAdapter = new TabsAdapter(this, getSupportFragmentManager());

        // A limit of five keeps every page of the five-tab adapter alive next to any current page.
        // All fragments are therefore built when the pager first lays out rather than on first
        // swipe, so search and map updates can reach them.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(tabsAdapter);
        mTabStrip.setViewPager(mViewPager);
        mTabStrip.setShouldExpand(true);
        // The strip, not the pager, gets this listener: PagerSlidingTabStrip sets itself as the
        // pager's listener and forwards each event on.
        mTabStrip.setOnPageChangeListener(this);
        // Runs before the loader is initialised, so searchQuery is already set when onCreateLoader
        // builds its selection, and after the pages exist, so every tab is filtered too.
        handleSearchIntent(getIntent());

        // Loader id 0; search and onBoothsLoaded restart this same id.
        getLoaderManager().initLoader(0, null, this);
        mViewPager.setCurrentItem(currentPage);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.main, menu);
        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu
                .findItem(R.id.action_search));
        searchView.setSearchableInfo(searchManager
                .getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(true);
        // Closing the search box clears every filter. Returning false keeps the SearchView's own
        // close handling.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {

                search((String) null);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onSearchRequested() {
        return super.onSearchRequested();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        // Each handled item breaks out to the call below, so super's result is returned in all
        // cases.
        switch (item.getItemId()){
            case R.id.action_settings:
                    Intent intent = new Intent(this, SettingsActivity.class);
                    startActivity(intent);
                break;
            case R.id.action_feedback:
                Intent feedback = new Intent(Intent.ACTION_SEND);
                feedback.setType("plain/text");
                feedback.putExtra(Intent.EXTRA_EMAIL, new String[]{
                        "feedback@mail.example"});
                feedback.putExtra(Intent.EXTRA_SUBJECT, "[waygoo]");
                feedback.putExtra(Intent.EXTRA_TEXT, getString(R.string.mail_body));
                startActivity(Intent.createChooser(feedback, getString(R.string.action_feedback)));
                break;
            case R.id.action_about:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle("wayGoo")
                        .setMessage(R.string.app_version_text);

                AlertDialog dialog = builder.create();
                dialog.show();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    // remove the navigate button when the user clears the navigation points
    @Override
    protected void onResume(){
        super.onResume();

        // Map markers are dropped on every resume while the AppConstants points are left as they
        // are, so the button follows mEndingBooth alone.
        if (mapFragment != null)
            mapFragment.clearLocationMarkers();
        if (AppConstants.mEndingBooth != null)
            mNavigateButton.setVisibility(View.VISIBLE);

        else mNavigateButton.setVisibility(View.GONE);
    }

    private void handleSearchIntent(Intent intent) {

        // Only ACTION_SEARCH intents filter anything; any other intent leaves the current query in
        // place.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            search(query);
        }
    }

    /**
     * Doubles each single quote so the text stays inside the quoted SQL literal built in
     * onCreateLoader; for example "Joe's" becomes "Joe''s". The query must be non-null, since trim
     * is called on it.
     */
    private String escapeQuery(String query) {

        return query.trim().replace("'", "''")
                .replaceAll("\\.", "\\.");
    }

    // remember the selected tab
    @Override
    public void onPageSelected(int currentPage){
        MainActivity.currentPage = currentPage;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {


    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * A null query removes filtering everywhere. The loader gets the escaped query, each tab that
     * exists the trimmed text (the tabs escape it themselves; the stops tab passes it as a query
     * parameter). searchQuery must be assigned before the restart, since onCreateLoader reads it.
     */
    protected void search(String query) {
        if (query != null) {
            query = query.trim();
        }
        // Example: "  A'1 " gives the loader "A''1" and the tabs "A'1".
        searchQuery = query != null ? escapeQuery(query) : null;
        // Restarting discards the previous cursor and calls onCreateLoader again with the new
        // searchQuery.
        getLoaderManager().restartLoader(0, null, this);
        if (buildingsFragment != null) buildingsFragment.setFilter(query);
        if (boothsFragment != null) boothsFragment.setFilter(query);
        if (eventsFragment != null) eventsFragment.setFilter(query);
        if (stopsFragment != null) stopsFragment.setSearchQuery(query);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle){
        // With no query the selection stays null and every provider row is returned. With
        // searchQuery "A''1" it becomes booth_name LIKE '%A''1%' OR booth_code LIKE '%A''1%', a
        // substring match on either column.
        String selection = null;
        if (searchQuery != null) {
            selection = "booth_name LIKE '%" + searchQuery + "%'"
                    + " OR " + "booth_code LIKE '%" + searchQuery + "%'";
        }
        return new CursorLoader(this,
                AllBoothProvider.CONTENT_URI, null,
                selection, null, null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pos", currentPage);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data){
        // The raw LoaderCallbacks type passes data as Object, so it is cast to the Cursor that
        // onCreateLoader's CursorLoader yields.
        onBoothsLoaded(loader, (Cursor)data);
    }

    @Override
    public void onLoaderReset(Loader loader){

    }

    public void onBoothsLoaded(Loader<Cursor> loader, Cursor c) {
        // Empty and null results both clear the booths on the map and the cached list.
        if (c == null || c.getCount() == 0) {
            if (mapFragment != null) mapFragment.showBooths(null, selectedFloor);
            booths = null;
            return;
        }
        // Rewinds to before the first row, since a delivered cursor may already have been moved;
        // moveToNext then visits each row once.
        c.moveToPosition(-1);
        Gson gson = new Gson();
        booths = new ArrayList<>();
        while (c.moveToNext()) {
            // Each row's json_data column holds one serialized Booth, and the list keeps cursor
            // order.
            Booth b = gson.fromJson(
                    c.getString(c.getColumnIndex("json_data")),
                    Booth.class);
            booths.add(b);
        }
        // Without the map, the loader is restarted, which re-runs the query and parsing until
        // TabsAdapter has built page 0.
        if (mapFragment != null) {
            mapFragment.showBooths(booths, selectedFloor);
        } else {
            // map fragment not created yet, load again
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public void onResult(Booth booth) {
        // BoothDetailsActivity tells item kinds apart by the action string. Each caller here puts
        // the extra under a key equal to that action: booth, building, event or stop.
        Intent intent = new Intent(this, BoothDetailsActivity.class);
        intent.setAction("booth");
        intent.putExtra("booth", booth);
        startActivity(intent);
    }

    @Override
    public void onBuildingsSelected(ArrayList<Building> bList) {
        if (mapFragment != null) mapFragment.showBuildings(bList);
    }

    @Override
    public void onMapCleared() {

    }

    @Override
    public void onMarkerSelected(String s) {

    }

    @Override
    public void onMapItemSelected(Booth booth,
                                  Building building,
                                  final GaziStop stop) {
        // Only the first non-null of booth, building and stop is opened, in that order; if all
        // three are null, nothing happens.
        if (booth != null) {
            Intent intent = new Intent(this, BoothDetailsActivity.class);
            intent.setAction("booth");
            intent.putExtra("booth", booth);
            startActivity(intent);
        } else if (building != null) {
            Intent intent = new Intent(this, BoothDetailsActivity.class);
            intent.setAction("building");
            intent.putExtra("building", building);
            startActivity(intent);
        } else if (stop != null) {
            Intent intent = new Intent(this, BoothDetailsActivity.class);
            intent.setAction("stop");
            intent.putExtra("stop", stop);
            startActivity(intent);
        }
    }

    @Override
    public void onBuildingSelected(Building building) {
        Intent intent = new Intent(this, BoothDetailsActivity.class);
        intent.setAction("building");
        intent.putExtra("building", building);
        startActivity(intent);
    }

    @Override
    public void onIndexSelected(int index) {
        // Stored first so later loads draw this floor, then the cached booths, which may be null,
        // are redrawn without a new query.
        selectedFloor = index;
        if (mapFragment != null) mapFragment.showBooths(booths, index);
    }

    @Override
    public void onEventSelected(GaziEvent e) {
        Intent intent = new Intent(this, BoothDetailsActivity.class);
        intent.setAction("event");
        intent.putExtra("event", e);
        startActivity(intent);

    }

    @Override
    public void onStopsLoaded(ArrayList<GaziStop> stops) {
        // Stops arriving before the map exists are dropped, not queued.
        if (mapFragment != null) mapFragment.showStops(stops);

    }

    @Override
    public void onStopSelected(GaziStop stop) {
        Intent intent = new Intent(this, BoothDetailsActivity.class);
        intent.setAction("stop");
        intent.putExtra("stop", stop);
        startActivity(intent);
    }

    @Override
    public void onMapLocationSelected(final LatLng location) {

        // A 100 ms buzz, only on devices that report a vibrator.
        Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        if (vibrator.hasVibrator())
            vibrator.vibrate(100);

        AlertDialog.Builder pointOfInterestDialog = new AlertDialog.Builder(this);

        // Items are read by index: 0 sets the start point, 1 the end point, 2 clears both. Every
        // branch dismisses the dialog, so the multi-choice list acts as a single choice, and the
        // null array means nothing starts checked.
        pointOfInterestDialog.setTitle(getString(R.string.dialog_poi_title))
                .setMultiChoiceItems(getResources().getStringArray(R.array.poi_dialog_items),
                    null, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i, boolean b) {

                            switch (i) {

                                case 0:
                                    // Start and end points live in static AppConstants fields that
                                    // onResume also reads. Setting only a start leaves the
                                    // navigate button as it is.
                                    AppConstants.mStartingBooth = location;
                                    dialogInterface.dismiss();
                                    if (mapFragment != null)
                                        mapFragment.showStartLocation(location);
                                    break;

                                case 1:
                                    AppConstants.mEndingBooth = location;
                                    mNavigateButton.setVisibility(View.VISIBLE);
                                    dialogInterface.dismiss();
                                    if (mapFragment != null)
                                        mapFragment.showEndLocation(location);
                                    break;

                                case 2:
                                    // Clearing needs at least one point set; with none, a toast
                                    // says so and nothing else changes.
                                    if (AppConstants.mStartingBooth != null ||
                                            AppConstants.mEndingBooth != null) {
                                        AppConstants.mStartingBooth = null;
                                        AppConstants.mEndingBooth = null;
                                        mNavigateButton.setVisibility(View.GONE);
                                        dialogInterface.dismiss();
                                        if (mapFragment != null)
                                            mapFragment.clearLocationMarkers();
                                    }
                                    else {
                                        Toast.makeText(getApplicationContext(),
                                                R.string.toast_no_new_markers,
                                                Toast.LENGTH_LONG).show();
                                        dialogInterface.dismiss();

                                    }
                                    break;
                            }
                        }
                    });

        AlertDialog dialog = pointOfInterestDialog.create();
        dialog.show();
    }

    @OnClick(R.id.navigateIcon)
    public void onNavigateClicked() {
        // No extras are passed; the chosen points exist only in AppConstants. ViewInjector wires
        // this method to the button with click debouncing.
        Intent intent = new Intent(this, InstructionsActivity.class);
        startActivity(intent);
    }
}
