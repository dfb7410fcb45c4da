/*
 * Shows events from EventsProvider in a searchable list and hands a tapped event to the host's
 * onEventSelected. The adapter is created empty in onCreate, bound in onCreateView and fed by the
 * loader that onStart starts. onCreateLoader turns filterText into a LIKE clause over six columns.
 * onLoadFinished swaps in a non-empty cursor or clears the adapter. onListItemClick parses the
 * tapped row's speakersName column with Gson into a GaziEvent.
 */
package com.lorlador.waygoo.fragments;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorlador.waygoo.adapters.EventsCursorAdapter;
import com.lorlador.waygoo.entities.GaziEvent;
import com.lorlador.waygoo.providers.EventsProvider;
import com.lorlador.waygooasf.R;
import com.google.gson.Gson;

/**
 * Searchable event list on loader id 0. The host must implement EventSelectionListener, since
 * onAttach(Activity) casts without a check.
 */
public class EventsListFragment extends ListFragment
        implements LoaderManager.LoaderCallbacks<Cursor> {

    private EventSelectionListener listener;
    View rootView;
    /**
     * Null means no filter, so the loader passes a null selection and returns every event.
     */
    private String filterText;
    private EventsCursorAdapter adapter;
    private static String TAG = "EventsListFragment";

    @Override
    public Loader<Cursor> onCreateLoader(int arg0, Bundle args) {
        //Load all events
        String where = null;
        // A row matches when any of the six columns contains the text. For example, 5' becomes 5''
        // in description LIKE '%5''%' OR startTime LIKE '%5''%' and so on up to lat.
        if (filterText != null) {
            // Escape quotes so the search text stays inside the string literals
            String filter = filterText.replace("'", "''");
            where = "description LIKE '%" + filter + "%' OR startTime LIKE '%"
                    + filter + "%' OR endTime LIKE '%"
                    + filter + "%' OR place LIKE '%"
                    + filter + "%' OR lon LIKE '%"
                    + filter + "%' OR lat LIKE '%"
                    + filter + "%'"
            ;
        }
        // No sort order is given, so events come in the provider's default order.
        return new CursorLoader(this.getActivity(), EventsProvider.CONTENT_URI,
                null, where, null, null);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_people, container, false);
        ListView events = (ListView) rootView.findViewById(android.R.id.list);
        events.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (EventSelectionListener) activity;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> arg0) {
        // Detaches the cursor the loader is releasing, so the list stops reading it.
        adapter.swapCursor(null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> arg0, Cursor arg1) {
        Cursor crs = arg1;

        // A null or empty result clears the adapter, leaving the list without rows.
        if (crs != null && crs.getCount() != 0) {
            adapter.swapCursor(crs);
            adapter.notifyDataSetChanged();
        } else {
            adapter.swapCursor(null);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The adapter returns its cursor moved to the tapped row, so the column read comes from
        // that event.
        Cursor crs = (Cursor) l.getItemAtPosition(position);
        GaziEvent e = new Gson().fromJson(crs.getString(crs.getColumnIndex("speakersName")), GaziEvent.class);
        listener.onEventSelected(e);
    }

    /**
     * Passes loader id 0, the id onStart() uses, so the new filterText reaches onCreateLoader.
     */
    public void setFilter(String copy) {
        this.filterText = copy;
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onCreateView binds it and before any loader callback swaps cursors.
        adapter = new EventsCursorAdapter(this.getActivity(), null, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // If loader 0 already exists, initLoader reuses it and delivers its last result, keeping
        // the current filter.
        getLoaderManager().initLoader(0, null, this);
    }
}
