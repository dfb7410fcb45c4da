/*
 * Shows walking instructions to a chosen booth, event, stop or building in a tabbed pager holding
 * an instructions list and a map. onCreate reads the destination from the intent extras or the
 * saved state, builds the pager and calls routeToDestination. That method works out a start and an
 * end point and starts a RoutingThread with this activity as its callback. onResult then draws the
 * route on the map and lists its steps. Map picks set static start and end markers in
 * AppConstants, and the navigate button reroutes between them.
 */
package com.lorlador.waygoo.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.astuetz.PagerSlidingTabStrip;
import com.lorlador.waygoo.AppConstants;
import com.lorlador.waygoo.Interfaces.ObjectCallback;
import com.lorlador.waygoo.adapters.InstructionsPagerAdapter;
import com.lorlador.waygoo.entities.Booth;
import com.lorlador.waygoo.entities.Building;
import com.lorlador.waygoo.entities.GaziEvent;
import com.lorlador.waygoo.entities.GaziStop;
import com.lorlador.waygoo.entities.OptiTransLocations;
import com.lorlador.waygoo.fragments.InstructionsFragment;
import com.lorlador.waygoo.fragments.InstructionsMapFragment;
import com.lorlador.waygoo.fragments.MapHost;
import com.lorlador.waygoo.entities.BoothLocation;
import com.lorlador.waygoo.providers.BuildingsProvider;
import com.lorlador.waygoo.routing.RoutingThread;
import com.lorlador.waygoo.util.AppUtils;
import com.lorlador.waygooasf.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.graphhopper.Entities.Point;
import com.graphhopper.Entities.RouteReply;
import com.graphhopper.Entities.Step;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the pager's page listener, as the ObjectCallback that receives routing results and as
 * the MapHost whose methods supply destination data and handle map picks.
 */
public class InstructionsActivity extends ActionBarActivity implements ViewPager.OnPageChangeListener, ObjectCallback, MapHost {

    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.tabs) PagerSlidingTabStrip mTabStrip;
    @InjectView(R.id.pager) ViewPager mViewPager;
    @InjectView(R.id.navigateIcon) FloatingActionButton mNavigateButton;
    /**
     * Created in onCreate; onResult and the marker dialog reach the list and map fragments through
     * it.
     */
    InstructionsPagerAdapter pagerAdapter;

    /**
     * Destination chosen by the caller. When several are set, each method applies its own priority
     * order. eventBuilding does not come from the intent: routeToDestination fills it by a
     * database lookup for event.
     */
    Booth booth;
    GaziEvent event;
    Building eventBuilding;
    GaziStop stop;
    Building building;
    /**
     * Static, so the last selected page index is shared by every instance of this activity.
     */
    static volatile int currentPage = 0;


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Stores the index, then invalidates the options menu so it is rebuilt for the page now
        // shown.
        currentPage = position;
        invalidateOptionsMenu();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Opens BoothDetailsActivity for the current destination, and the action string names the
     * extra to read. Priority is booth, then building, then stop; an event alone opens nothing,
     * and the listener argument is not used.
     */
    @Override
    public void setListener(DestinationInfo listener) {
        Intent i;
        if ((booth) != null) {
            i = new Intent(this, BoothDetailsActivity.class);
            i.setAction("booth");
            i.putExtra("booth", booth);
            startActivity(i);
        } else if (building != null) {
            i = new Intent(this, BoothDetailsActivity.class);
            i.setAction("building");
            i.putExtra("building", building);
            startActivity(i);
        } else if (stop != null) {
            i = new Intent(this, BoothDetailsActivity.class);
            i.setAction("stop");
            i.putExtra("stop", stop);
            startActivity(i);
        }
    }

    /**
     * Handles a picked map point: vibrates for 100 ms if the device has a vibrator, then offers
     * three entries, which set the start marker, set the destination marker or clear both.
     */
    @Override
    public void onLatLngSelected(final LatLng latLng) {
        Vibrator v = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        if (v.hasVibrator()) v.vibrate(100);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setTitle(R.string.dialog_poi_title)
                .setMultiChoiceItems(
                        getResources().getStringArray(R.array.poi_dialog_items), null,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                // Every handled tap dismisses the dialog, so the multi-choice list
                                // acts as a single pick and isChecked is ignored. Only setting a
                                // destination shows the navigate button, which routes between
                                // these markers.
                                switch (which) {
                                    case 0:
                                        AppConstants.mStartingBooth = latLng;
                                        dialog.dismiss();
                                        if (pagerAdapter != null) pagerAdapter.showStartMarker(latLng);
                                        break;
                                    case 1:
                                        AppConstants.mEndingBooth = latLng;
                                        mNavigateButton.setVisibility(View.VISIBLE);
                                        dialog.dismiss();
                                        if (pagerAdapter != null) pagerAdapter.showDestinationMarker(latLng);
                                        break;
                                    case 2:
                                        // Clearing when neither marker is set only shows a toast
                                        // and leaves the button and the map as they are.
                                        if (AppConstants.mStartingBooth != null || AppConstants.mEndingBooth != null) {
                                            AppConstants.mStartingBooth = null;
                                            AppConstants.mEndingBooth = null;
                                            mNavigateButton.setVisibility(View.GONE);
                                            dialog.dismiss();
                                            if (pagerAdapter != null) pagerAdapter.clearMarkers();
                                        } else {
                                            Toast.makeText(getApplicationContext(),
                                                    R.string.toast_no_new_markers,
                                                    Toast.LENGTH_LONG)
                                                    .show();
                                            dialog.dismiss();
                                        }
                                        break;
                                }
                            }
                        }
                );

        builder.create().show();
    }

    /**
     * Receives the routing result and posts the work to the UI thread, because it touches views
     * and fragments whatever thread delivers the result. A RouteReply is drawn and listed;
     * anything else, including null, shows a no-route toast.
     */
    @Override
    public void onResult(final Object object) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Either fragment may be null, so each one is checked before it is used.
                InstructionsFragment instructionsFragment = pagerAdapter.getInstructionsFragment();
                InstructionsMapFragment mapFragment = pagerAdapter.getInstructionsMapFragment();
                if (object instanceof RouteReply) {
                    RouteReply rr = (RouteReply) object;
                    List<BoothLocation> locations = new ArrayList<>();
                    // Flattens every step's points, in order, into one BoothLocation list for the
                    // map, with each point's level cast to int.
                    for (Step step : rr.getSteps()) {
                        for (Point location : step.getLocations()) {
                            BoothLocation b = new BoothLocation(location.getLat(), location.getLon(), (int) location.getLevel());
                            locations.add(b);
                        }
                    }
                    if (mapFragment != null) mapFragment.drawRoute(locations, rr);
                    if (instructionsFragment != null) instructionsFragment.showInstructions(rr);
                } else {
                    Toast.makeText(getApplicationContext(), R.string.toast_no_route, Toast.LENGTH_SHORT)
                            .show();
                }
                // Map markers are removed after every result, whether or not a route came back;
                // the static points in AppConstants stay as they are.
                if (pagerAdapter != null) pagerAdapter.clearMarkers();
            }
        });
    }

    /**
     * Builds a new DestinationInfo holding a point and two labels, with priority booth, event,
     * stop, building. With nothing selected, nothing is assigned.
     */
    @Override
    public DestinationInfo getListener() {
        DestinationInfo destinationInfo = new DestinationInfo();
        if ((booth) != null) {
            destinationInfo.selectedPoint = new LatLng(booth.location.lat, booth.location.lon);
            destinationInfo.startingBoothName = booth.name;
            destinationInfo.endingBoothName = booth.title;

        } else if (event != null) {
            // eventBuilding is set only by routeToDestination's lookup, so until that lookup
            // succeeds the event case assigns nothing.
            if (eventBuilding != null) {
                destinationInfo.selectedPoint = new LatLng(eventBuilding.location.lat, eventBuilding.location.lon);
                destinationInfo.startingBoothName = event.title != null ? event.title : getString(R.string.event_dest);
                destinationInfo.endingBoothName = event.activityType != null ? event.activityType : "";
            }
        } else if (stop != null) {
            destinationInfo.selectedPoint = new LatLng(stop.location.lat, stop.location.lon);
            destinationInfo.startingBoothName = stop.title;
        } else if (building != null) {
            destinationInfo.selectedPoint = new LatLng(building.location.lat, building.location.lon);
            destinationInfo.startingBoothName = building.name;
            destinationInfo.endingBoothName = building.type;
        }
        return destinationInfo;
    }

    /**
     * Drops the static start and end points before leaving, so a later routeToDestination does not
     * pick them up.
     */
    @Override
    public void onBackPressed() {
        clearMarkers();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        ButterKnife.inject(this);
        // Extras are read only on a fresh start. After recreation the fields come back from the
        // saved state, so routing and the title keep the destination.
        if (savedInstanceState == null) {
            booth = getIntent().getParcelableExtra("booth");
            event = getIntent().getParcelableExtra("event");
            stop = getIntent().getParcelableExtra("stop");
            building = getIntent().getParcelableExtra("building");
        } else {
            booth = savedInstanceState.getParcelable("booth");
            event = savedInstanceState.getParcelable("event");
            stop = savedInstanceState.getParcelable("stop");
            building = savedInstanceState.getParcelable("building");
        }
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Tab titles come from the instructions_tabs array. Page-change events are registered on
        // the tab strip, which is attached to the pager.
        pagerAdapter = new InstructionsPagerAdapter(getSupportFragmentManager(), getResources()
                .getStringArray(R.array.instructions_tabs));
        mViewPager.setAdapter(pagerAdapter);
        mTabStrip.setViewPager(mViewPager);
        mTabStrip.setOnPageChangeListener(this);

        // ensureDefaultLocation must run first, because routeToDestination reads defaultLocation
        // when no start marker is set and the destination lies inside the area that
        // isInsideGaziMain tests.
        ensureDefaultLocation();
        routeToDestination();

        // Title priority is booth name, stop title, building name, then a generic event title. A
        // selection whose name is null falls through to the next one, ending at the default title.
        String title = getString(R.string.title_activity_instructions);
        if (booth != null && booth.name != null) {
            title = booth.name;
        } else if (stop != null && stop.title != null) {
            title = stop.title;
        } else if (building != null && building.name != null) {
            title = building.name;
        } else if (event != null) {
            title = getString(R.string.title_activity_event_instructions);
        }
        setTitle(title);
        mToolbar.setSubtitle(R.string.app_subtitle);
    }

    /**
     * eventBuilding is not saved. After recreation, onCreate calls routeToDestination again, which
     * looks it up anew from the event.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("booth", booth);
        outState.putParcelable("event", event);
        outState.putParcelable("stop", stop);
        outState.putParcelable("building", building);
    }

    /**
     * Switches routing to the user's markers. Clearing all four selections makes
     * routeToDestination fall through to the AppConstants.mEndingBooth branch, using
     * mStartingBooth as the start when it is set. The button then stays hidden until a new
     * destination marker is picked.
     */
    @OnClick(R.id.navigateIcon)
    public void onNavigateClicked() {
        booth = null;
        stop = null;
        building = null;
        event = null;
        mNavigateButton.setVisibility(View.GONE);
        routeToDestination();
    }

    OptiTransLocations defaultLocation;

    /**
     * Builds, once per activity instance, the start point used for destinations inside the main
     * area. Later calls keep the existing object. The numbers are used as they stand.
     */
    private void ensureDefaultLocation() {
        if (defaultLocation == null) {
            defaultLocation = new OptiTransLocations();
            defaultLocation.id = 3;
            defaultLocation.name = "Athens Science Festival";
            defaultLocation.lat = 37.977398;
            defaultLocation.lon = 23.713254;
            defaultLocation.optitransCityId = 1;
            defaultLocation.entranceAllowed = true;
            defaultLocation.exitAllowed = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow clears the static points just as back does; every item, including this one,
        // still goes on to super's handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                clearMarkers();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Nulls both static points, and only removing a start point shows a toast. Map markers are not
     * touched here.
     */
    private void clearMarkers() {
        if (AppConstants.mStartingBooth != null) {
            AppConstants.mStartingBooth = null;
            Toast.makeText(getApplicationContext(),
                    R.string.toast_clear_starting, Toast.LENGTH_LONG)
                    .show();
        }
        if (AppConstants.mEndingBooth != null) {
            AppConstants.mEndingBooth = null;
        }
    }

    // Resolves the destination from the selected item (or a user marker) and starts routing to it.
    private void routeToDestination() {
        // Destination priority here is booth, stop, building, event, then the user's end marker.
        // If none applies, destinationPoint stays null and is still handed to routing.
        Point destinationPoint = null;
        if (booth != null) {
            destinationPoint = new Point(booth.location.lat, booth.location.lon);
        } else if (stop != null) {
            destinationPoint = new Point(stop.location.lat, stop.location.lon);
        } else if (building != null) {
            destinationPoint = new Point(building.location.lat, building.location.lon);
        } else if (event != null) {
            // With no building code there is nothing to look up, so the method shows a toast and
            // ends without routing.
            if (event.buildingCode == null) {
                Toast.makeText(InstructionsActivity.this, R.string.toast_no_loc, Toast.LENGTH_LONG).show();
                return;
            } else {
                Cursor cursor = null;
                try {
                    // The event's building is found by querying the buildings provider on the
                    // office column with the building code, then parsing the first row's position
                    // column as JSON into a Building.
                    String selection = "office = ? ";
                    cursor = getContentResolver().query(BuildingsProvider.CONTENT_URI,
                            null,
                            selection,
                            new String[]{event.buildingCode},
                            null);
                    // No matching row also ends the method without routing; when several rows
                    // match, only the first is used.
                    if (cursor == null || cursor.getCount() == 0) {
                        Toast.makeText(InstructionsActivity.this, R.string.toast_no_loc, Toast.LENGTH_LONG).show();
                        return;
                    }
                    cursor.moveToFirst();
                    String buildingString = cursor.getString(cursor
                            .getColumnIndex("position"));
                    eventBuilding = new Gson().fromJson(buildingString,
                            Building.class);
                    if (eventBuilding != null) {
                        destinationPoint = new Point(eventBuilding.location.lat, eventBuilding.location.lon);
                    }
                } catch (Exception ignored) {
                    // A failed query or parse shows the same toast but, unlike the cases above,
                    // does not return, so routing still runs with whatever destinationPoint holds.
                    Toast.makeText(InstructionsActivity.this, R.string.toast_no_loc, Toast.LENGTH_LONG).show();
                } finally {
                    // Closes the cursor on every path, including the early returns inside try.
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        } else if (AppConstants.mEndingBooth != null) {
            destinationPoint = new Point(AppConstants.mEndingBooth.latitude, AppConstants.mEndingBooth.longitude);
        }
        try {
            Point startingPoint;
            // The start is the user's start marker when set. Otherwise it is defaultLocation when
            // the destination is inside the area isInsideGaziMain tests, else
            // AppConstants.ASF_MAIN. For example, with no start marker and a booth inside that
            // area, the route starts at defaultLocation.
            if (AppConstants.mStartingBooth != null) {
                startingPoint = new Point(AppConstants.mStartingBooth.latitude, AppConstants.mStartingBooth.longitude);
            } else if (AppUtils.isInsideGaziMain(destinationPoint)) {
                startingPoint = new Point(defaultLocation.lat, defaultLocation.lon);
            } else {
                startingPoint = new Point(AppConstants.ASF_MAIN.latitude, AppConstants.ASF_MAIN.longitude);
            }
            // The thread gets the start, the destination, this activity as its callback and
            // whether the network is on. Any Exception or OutOfMemoryError raised here is
            // swallowed, so no route is requested and no message appears.
            RoutingThread r = new RoutingThread(
                    startingPoint,
                    destinationPoint, this, AppUtils.isNetworkEnabled(this)
            );
            r.start();

        } catch (Exception ignored) {
        } catch (OutOfMemoryError ome) {
        }
    }
}
