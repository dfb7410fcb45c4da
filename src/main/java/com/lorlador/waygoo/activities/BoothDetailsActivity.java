/*
 * Shows details for one booth, building, event or stop, chosen by the action of the launching
 * intent, by handing that item to a BoothDetailsFragment found by tag. When the fragment reports a
 * selection, the activity opens InstructionsActivity with that item as an extra. Only the booth is
 * kept in the saved state across recreation.
 */
package com.lorlador.waygoo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlador.waygoo.entities.Booth;
import com.lorlador.waygoo.entities.Building;
import com.lorlador.waygoo.entities.GaziEvent;
import com.lorlador.waygoo.entities.GaziStop;
import com.lorlador.waygoo.fragments.BoothDetailsFragment;
import com.lorlador.waygoo.fragments.MarkerSelectionListener;
import com.lorlador.waygooasf.R;

public class BoothDetailsActivity extends ActionBarActivity implements MarkerSelectionListener {

    /**
     * Assigned from the intent action only on first creation, so it stays null after the activity
     * is recreated.
     */
    String action;
    Booth booth;
    Building building;
    GaziEvent event;
    GaziStop stop;

    /**
     * Found under the tag "fragment_details". onCreate needs it to exist, because each action case
     * calls it directly.
     */
    BoothDetailsFragment detailsFragment;

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void onSelected(Booth booth, Building building, GaziEvent event, GaziStop stop) {
        Intent intent = new Intent(this, InstructionsActivity.class);
        // Only the first non-null item is sent, checked in the order booth, event, stop, building.
        // For example, a call with both an event and a stop sends only the event. If all four are
        // null, InstructionsActivity starts with no extra.
        if (booth != null) {
            intent.putExtra("booth", booth);
        } else if (event != null) {
            intent.putExtra("event", event);
        } else if (stop != null) {
            intent.putExtra("stop", stop);
        } else if (building != null) {
            intent.putExtra("building", building);
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booth_details);

        // Must run after setContentView, so the toolbar view exists, and before
        // setSupportActionBar reads mToolbar.
        ButterKnife.inject(this);

        setSupportActionBar(mToolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (detailsFragment == null) {
            detailsFragment = (BoothDetailsFragment) getFragmentManager().findFragmentByTag("fragment_details");
        }

        // The intent is read only on first creation. An action that matches none of the four cases
        // leaves every item unset and passes nothing to the fragment.
        if (savedInstanceState == null) {
            action = getIntent().getAction();

            switch (action) {
                case "booth":
                    booth = getIntent().getParcelableExtra("booth");
                    actionBar.setTitle(R.string.title_activity_booth_details);
                    detailsFragment.setBooth(booth);
                    break;

                case "building":
                    building = getIntent().getParcelableExtra("building");
                    actionBar.setTitle(R.string.title_activity_building_details);
                    detailsFragment.setBuilding(building);
                    break;

                case "event":
                    event = getIntent().getParcelableExtra("event");
                    actionBar.setTitle(R.string.title_activity_event_details);
                    detailsFragment.setEvent(event);
                    break;

                case "stop":
                    stop = getIntent().getParcelableExtra("stop");
                    actionBar.setTitle(R.string.title_activity_place_details);
                    detailsFragment.setStop(stop);
                    break;
            }
        } else {
            // On recreation only the booth is restored, under the key "id". This branch neither
            // sets the title nor calls the fragment.
            booth = savedInstanceState.getParcelable("id");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the booth is kept across recreation
        outState.putParcelable("id", booth);
    }

}
