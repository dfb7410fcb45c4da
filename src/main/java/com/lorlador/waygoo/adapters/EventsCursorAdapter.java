/*
 * Shows each cursor row as an event entry: newView inflates the event row layout and caches a
 * ViewHolder in its tag, and bindView parses the row's JSON into a GaziEvent and writes its title,
 * building code and room into the holder.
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

import com.lorlador.waygoo.entities.GaziEvent;
import com.lorlador.waygooasf.R;
import com.google.gson.Gson;

public class EventsCursorAdapter extends CursorAdapter {
    Gson gson;

    public EventsCursorAdapter(Context context, Cursor cursor, int flags) {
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
        // A view not made by newView gets a fresh holder that is not cached in the tag.
        if (viewHolder == null) {
            viewHolder = new ViewHolder(view);
        }

        // The event JSON sits in the column named speakersName.
        String json = cursor.getString(cursor.getColumnIndex("speakersName"));
        GaziEvent event = gson.fromJson(json, GaziEvent.class);
        // Fill the views
        viewHolder.title.setText((event.title != null) ? event.title : context.getString(R.string.no_name));
        // Building code goes to the hall view and room to the level view, each joined directly to
        // its label; a null value appears as the text null.
        viewHolder.hall.setText(context.getString(R.string.building_label) + event.buildingCode);
        viewHolder.level.setText(context.getString(R.string.room_label) + event.room);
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
