/*
 * Shows each cursor row as a building entry: newView inflates the event row layout, whose title,
 * level and hall views the holder binds, and bindView parses the row's JSON into a Building and
 * fills those views, with fallbacks for missing fields.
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

import com.lorlador.waygoo.entities.Building;
import com.lorlador.waygooasf.R;
import com.google.gson.Gson;

public class BuildingsCursorAdapter extends CursorAdapter {
    /**
     * Shared Gson parser, created once per adapter.
     */
    Gson gson;

    public BuildingsCursorAdapter(Context context, Cursor cursor, int flags) {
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
        // Only a view not made by newView lacks a tag; the holder built here is not cached.
        if (viewHolder == null) {
            viewHolder = new ViewHolder(view);
        }

        // The building JSON is read from the column named position.
        String json = cursor.getString(cursor.getColumnIndex("position"));
        Building building = gson.fromJson(json, Building.class);
        // A null code is shown as --, so the hall line then reads the code label followed by --.
        String buildingCode = (building.code != null) ? building.code : "--";
        // Fill the views
        viewHolder.title.setText((building.name != null) ? building.name : building.buildId);
        viewHolder.hall.setText(context.getString(R.string.code_label) + buildingCode);
        // The level line is left empty, not a bare label, when the type is null; otherwise it is
        // the type label joined to the type.
        viewHolder.level.setText((building.type != null) ? context.getString(R.string.type_label) + building.type : "");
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
