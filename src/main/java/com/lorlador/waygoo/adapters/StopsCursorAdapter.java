/*
 * Shows each cursor row as a stop entry: newView inflates the event row layout with a tag-cached
 * ViewHolder, and bindView parses the row's JSON into a GaziStop and writes its title and build
 * code, leaving the level line blank.
 */
package com.lorlador.waygoo.adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlador.waygoo.entities.GaziStop;
import com.lorlador.waygooasf.R;
import com.google.gson.Gson;

public class StopsCursorAdapter extends CursorAdapter {
    Gson gson;

    public StopsCursorAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
        gson = new Gson();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        int layoutId = R.layout.list_item_event;

        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Get a reference to all the views
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // Only views not made by newView reach this; the new holder is not stored in the tag.
        if (viewHolder == null) {
            viewHolder = new ViewHolder(view);
        }

        // Stop JSON is read from the column named json.
        String json = cursor.getString(cursor.getColumnIndex("json"));
        GaziStop stop = gson.fromJson(json, GaziStop.class);
        // Fill the views
        viewHolder.title.setText((stop.title != null) ? stop.title : context.getString(R.string.no_name));
        // The code label is joined directly to buildCode, so a null code shows as the text null.
        viewHolder.hall.setText(context.getString(R.string.code_label) + stop.buildCode);
        // Set to empty because the shared layout has a level view that stops do not fill.
        viewHolder.level.setText("");
    }

    public static class ViewHolder {
        @InjectView(R.id.title)
        public TextView title;
        @InjectView(R.id.level)
        public TextView level;
        @InjectView(R.id.hall)
        public TextView hall;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
