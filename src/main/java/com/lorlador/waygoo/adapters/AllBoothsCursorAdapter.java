/*
 * Shows each cursor row as a booth entry: newView inflates the generic booth layout and caches a
 * ViewHolder in the view's tag, and bindView parses the row's JSON into a Booth with Gson and
 * writes its name, type, domain and build id into the holder's four TextViews.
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

import com.lorlador.waygoo.entities.Booth;
import com.lorlador.waygooasf.R;
import com.google.gson.Gson;

public class AllBoothsCursorAdapter extends CursorAdapter {
    /**
     * One Gson instance, made in the constructor, is reused for every bound row.
     */
    Gson gson;

    public AllBoothsCursorAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
        gson = new Gson();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        int layoutId = R.layout.list_item_booth_generic;

        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Get a reference to all the views
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // Only a view not made by newView lacks a tag; the holder built here is not stored in the
        // tag, so it is rebuilt on each bind.
        if (viewHolder == null) {
            viewHolder = new ViewHolder(view);
        }

        String json = cursor.getString(cursor.getColumnIndex("json_data"));
        Booth booth = gson.fromJson(json, Booth.class);

        // Fill the views
        viewHolder.title.setText((booth.name != null) ? booth.name : "<Name unavailable>");
        // Each label resource is joined directly to its value with no separator added here; a null
        // type, domain or build id shows as the text null.
        viewHolder.level.setText(context.getString(R.string.type_label) + booth.type);
        viewHolder.hall.setText(context.getString(R.string.booth_label) + booth.domain);
        viewHolder.corridor.setText(context.getString(R.string.building_label) + booth.build_id);
    }

    public static class ViewHolder {
        @InjectView(R.id.title)
        public TextView title;
        @InjectView(R.id.level)
        public TextView level;
        @InjectView(R.id.hall)
        public TextView hall;
        @InjectView(R.id.corridor)
        public TextView corridor;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
