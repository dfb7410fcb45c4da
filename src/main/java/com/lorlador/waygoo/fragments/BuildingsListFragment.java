/*
 * Lists buildings from BuildingsProvider and reports them to a host that implements
 * BuildingSelectionListener, which onAttach casts to without a check. onCreate builds an empty
 * adapter, and onCreateView binds it and starts loader 567. setFilter restarts that same id, so
 * onCreateLoader rebuilds its LIKE clause from filterText. A non-empty load is shown and also
 * parsed row by row from the position column into Building objects for onBuildingsSelected. A
 * tapped row goes to onBuildingSelected.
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

import com.lorlador.waygoo.adapters.BuildingsCursorAdapter;
import com.lorlador.waygoo.entities.Building;
import com.lorlador.waygoo.providers.BuildingsProvider;
import com.lorlador.waygooasf.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public class BuildingsListFragment extends ListFragment
        implements LoaderManager.LoaderCallbacks<Cursor> {

    private BuildingSelectionListener listener;
    View rootView;
    /**
     * Null means no filter, so onCreateLoader passes a null selection and all rows load.
     */
    private String filterText;
    private BuildingsCursorAdapter adapter;
    private static String TAG = "BoothsListFragment";

    @Override
    public Loader<Cursor> onCreateLoader(int arg0, Bundle args) {
        //Load all buildings
        String where = null;
        // For example, the text a'b becomes a''b and is matched in four columns: name LIKE
        // '%a''b%' OR email LIKE '%a''b%' OR office ... OR phone ....
        if (filterText != null) {
            // Escape quotes so the search text stays inside the string literals
            String filter = filterText.replace("'", "''");
            where = "name LIKE '%" + filter + "%' OR email LIKE '%"
                    + filter + "%' OR office LIKE '%"
                    + filter + "%' OR phone LIKE '%"
                    + filter + "%'"
            ;
        }
        // No sort order is passed, so rows arrive in the provider's default order.
        return new CursorLoader(this.getActivity(), BuildingsProvider.CONTENT_URI,
                null, where, null, null);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_people, container, false);
        ListView bookings = (ListView) rootView.findViewById(android.R.id.list);
        bookings.setAdapter(adapter);

        // The loader starts here rather than in onStart. initLoader reuses an existing loader with
        // id 567 and delivers its last result to the new view again.
        this.getLoaderManager().initLoader(567, null, this);

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (BuildingSelectionListener) activity;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> arg0) {
        adapter.swapCursor(null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> arg0, Cursor arg1) {
        Cursor crs = arg1;

        if (crs != null && crs.getCount() != 0) {
            adapter.swapCursor(crs);
            adapter.notifyDataSetChanged();
            // The adapter reads from this same cursor, so its position is reset to before the
            // first row. moveToNext then visits each row once, starting at row 0.
            crs.moveToPosition(-1);
            Gson gson = new Gson();
            ArrayList<Building> buildings = new ArrayList<Building>();
             // Each row's position column is parsed as Building JSON, in cursor order.
             while (crs.moveToNext()) {
                 buildings.add(gson.fromJson(crs.getString(crs.getColumnIndex("position")), Building.class));
             }
            if (!buildings.isEmpty())
            this.listener.onBuildingsSelected(buildings);
        } else {
            adapter.swapCursor(null);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        Cursor crs = (Cursor) l.getItemAtPosition(position);
        // Reads the same position column as onLoadFinished, so a tap yields the same Building that
        // the load reported.
        Building d = new Gson().fromJson(crs.getString(crs.getColumnIndex("position")), Building.class);
        listener.onBuildingSelected(d);
    }

    public void setFilter(String copy) {
        // Restarting id 567 drops the old query and calls onCreateLoader again with the new
        // filterText.
        this.filterText = copy;
        getLoaderManager().restartLoader(567, null, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onCreateView, which binds it and starts the loader.
        adapter = new BuildingsCursorAdapter(this.getActivity(), null, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
