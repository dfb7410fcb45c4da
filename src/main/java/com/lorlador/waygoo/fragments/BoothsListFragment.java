package com.lorlador.waygoo.fragments;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.u;
import android.support.v4.app.w;
import android.support.v4.content.p;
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
 * a(Activity) casts without a check.
 */
public class BoothsListFragment extends u implements w<Cursor> {

    private BoothCallback listener;
    View rootView;
    private String filterText;
    private AllBoothsCursorAdapter adapter;
    private static String TAG = "BoothsListFragment";

    /**
     * With no filter, the where clause is null and every booth loads, ordered by booth_id. A % or
     * _ in the filter keeps its LIKE wildcard meaning.
     */
    @Override
    public p<Cursor> a(int arg0, Bundle args) {
        //Load all booths
        String where = null;
        if (filterText != null) {
            // Escape quotes so the search text stays inside the string literals
            String filter = filterText.replace("'", "''");
            where = "booth_name LIKE '%" + filter + "%' OR booth_code LIKE '%"
                    + filter + "%'"
                    ;
        }
        return new android.support.v4.content.g(this.c(), AllBoothProvider.CONTENT_URI,
                null, where, null, "booth_id ASC ");


    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_people, container, false);
        ListView bookings = (ListView) rootView.findViewById(android.R.id.list);
        bookings.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);
        listener = (BoothCallback) activity;
    }

    @Override
    public void a(p<Cursor> arg0) {
        adapter.b(null);
    }

    /**
     * An empty cursor is handled like a null one: the adapter receives null.
     */
    @Override
    public void a(p<Cursor> arg0, Cursor arg1) {
        Cursor crs = arg1;

        if (crs != null && crs.getCount() != 0) {
            adapter.b(crs);
            adapter.notifyDataSetChanged();
        } else {
            adapter.b(null);
        }
    }

    /**
     * The row's json_data column is parsed with Gson into a Booth for the host.
     */
    @Override
    public void a(ListView l, View v, int position, long id) {
        super.a(l, v, position, id);
        Cursor crs = (Cursor) l.getItemAtPosition(position);
        Booth b = new Gson().fromJson(crs.getString(crs.getColumnIndex("json_data")), Booth.class);
        listener.onResult(b);
    }

    /**
     * Passes loader id 0, the id l() uses, so the new filterText reaches a(int, Bundle).
     */
    public void setFilter(String copy) {
        this.filterText = copy;
        i().b(0, null, this);
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        adapter = new AllBoothsCursorAdapter(this.c(), null, 0);
    }

    @Override
    public void l() {
        super.l();
        i().a(0, null, this);
    }
}
