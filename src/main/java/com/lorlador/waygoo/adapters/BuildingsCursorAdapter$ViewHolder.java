package com.lorlador.waygoo.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlador.waygooasf.R;

/**
 * Holds title, level and hall of a building row, bound from list_item_event.
 */
public class BuildingsCursorAdapter$ViewHolder {
    @InjectView(R.id.title)
    public TextView title;
    @InjectView(R.id.level)
    public TextView level;
    @InjectView(R.id.hall)
    public TextView hall;

    /**
     * Binding happens once per inflated row.
     */
    public BuildingsCursorAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
