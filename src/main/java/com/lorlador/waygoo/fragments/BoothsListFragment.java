/*
 * Shows booths from AllBoothProvider in a searchable list and hands the tapped booth to the host's
 * onResult. onCreate builds an adapter with no cursor, onCreateView binds it to the list, and
 * onStart starts the loader. onCreateLoader builds its query from filterText when it is set.
 * onLoadFinished swaps the result cursor into the adapter. A click turns the row's json_data
 * column into a Booth with Gson.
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

import com.lorlador.waygoo.Interfaces.BoothCallback;
import com.lorlador.waygoo.adapters.AllBoothsCursorAdapter;
import com.lorlador.waygoo.entities.Booth;
import com.lorlador.waygoo.providers.AllBoothProvider;
import com.lorlador.waygooasf.R;
import com.google.gson.Gson;

/**
 * Searchable booth list that uses loader id 0. The host must implement BoothCallback, since
 * onAttach(Activity) casts without a check.
 */
public class BoothsListFragment extends ListFragment
        implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Set in onAttach and read only by onListItemClick.
     */
    private BoothCallback listener;
    View rootView;
    /**
     * Null means no filter. onCreateLoader then passes a null selection and every row comes back.
     */
    private String filterText;
    private AllBoothsCursorAdapter adapter;
    private static String TAG = "BoothsListFragment";

    @Override
    public Loader<Cursor> onCreateLoader(int arg0, Bundle args) {
        //Load all booths
        String where = null;
        // For example, the search text o'k becomes o''k, so the clause reads booth_name LIKE
        // '%o''k%' OR booth_code LIKE '%o''k%'.
        if (filterText != null) {
            // Escape quotes so the search text stays inside the string literals
            String filter = filterText.replace("'", "''");
            where = "booth_name LIKE '%" + filter + "%' OR booth_code LIKE '%"
                    + filter + "%'"
                    ;
        }
        // A null projection asks the provider for every column, and rows come back sorted by
        // booth_id ascending.
        return new CursorLoader(this.getActivity(), AllBoothProvider.CONTENT_URI,
                null, where, null, "booth_id ASC ");


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_people, container, false);
        ListView bookings = (ListView) rootView.findViewById(android.R.id.list);
        bookings.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (BoothCallback) activity;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> arg0) {
        // Detaches the cursor the loader is about to release, so the list stops reading from it.
        adapter.swapCursor(null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> arg0, Cursor arg1) {
        Cursor crs = arg1;

        // A null or empty cursor clears the adapter instead, so the list shows no rows.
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
        // The adapter's item at a position is its cursor moved to that row, so the next line reads
        // the tapped booth's column.
        Cursor crs = (Cursor) l.getItemAtPosition(position);
        Booth b = new Gson().fromJson(crs.getString(crs.getColumnIndex("json_data")), Booth.class);
        listener.onResult(b);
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
        // Created before onCreateView and onStart run, so the list binding and the loader
        // callbacks both find a non-null adapter.
        adapter = new AllBoothsCursorAdapter(this.getActivity(), null, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        getLoaderManager().initLoader(0, null, this);
    }
}
