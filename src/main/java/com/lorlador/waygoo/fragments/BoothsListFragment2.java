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

import com.lorlador.waygoo.adapters.StopsCursorAdapter;
import com.lorlador.waygoo.entities.GaziStop;
import com.lorlador.waygoo.providers.StopsProvider;
import com.lorlador.waygooasf.R;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Searchable stop list on loader id 568. Each load also sends every stop to the host, which must
 * implement BoothSelectionListener.
 */
public class BoothsListFragment2 extends ListFragment
        implements LoaderManager.LoaderCallbacks<Cursor> {

    private BoothSelectionListener listener;
    View rootView;
    private String searchQuery;
    private StopsCursorAdapter adapter;

    /**
     * A null query loads all rows in provider order. Otherwise the query is matched against
     * title, description and building code.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int arg0, Bundle args) {
        //Load all stops
        String where = null;
        String[] whereArgs = null;
        if (searchQuery != null) {
            String like = "%" + searchQuery + "%";
            where = "description LIKE ? OR currentVisitors LIKE ? OR place LIKE ?";
            whereArgs = new String[]{like, like, like};
        }
        return new CursorLoader(this.getActivity(), StopsProvider.CONTENT_URI,
                null, where, whereArgs, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_people, container, false);
        ListView stops = (ListView) rootView.findViewById(android.R.id.list);
        stops.setAdapter(adapter);

        // The loader starts here with id 568, which setSearchQuery must also use.
        this.getLoaderManager().initLoader(568, null, this);

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (BoothSelectionListener) activity;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> arg0) {
        adapter.swapCursor(null);
    }

    /**
     * An empty cursor gives the adapter null and does not notify the host.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> arg0, Cursor crs) {
        if (crs != null && crs.getCount() != 0) {
            adapter.swapCursor(crs);
            adapter.notifyDataSetChanged();
            // Rewinds to before the first row, so the loop reads every row.
            crs.moveToPosition(-1);
            Gson gson = new Gson();
            ArrayList<GaziStop> stops = new ArrayList<GaziStop>();
            while (crs.moveToNext()) {
                stops.add(gson.fromJson(crs.getString(crs.getColumnIndex("json")), GaziStop.class));
            }
            this.listener.onStopsLoaded(stops);
        } else {
            adapter.swapCursor(null);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        Cursor crs = (Cursor) l.getItemAtPosition(position);
        // The row's json column is parsed with Gson into a GaziStop.
        GaziStop s = new Gson().fromJson(crs.getString(crs.getColumnIndex("json")), GaziStop.class);
        listener.onStopSelected(s);
    }

    public void setSearchQuery(String query) {
        this.searchQuery = query;
        getLoaderManager().restartLoader(568, null, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new StopsCursorAdapter(this.getActivity(), null, 0);
    }
}
