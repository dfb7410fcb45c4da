package com.lorlador.waygoo.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlador.waygooasf.R;

/**
 * Holds the four text views of one booth row. Each id below must exist in list_item_booth_generic.
 */
public class AllBoothsCursorAdapter$ViewHolder {
    @InjectView(R.id.title)
    public TextView title;
    @InjectView(R.id.level)
    public TextView level;
    @InjectView(R.id.hall)
    public TextView hall;
    @InjectView(R.id.corridor)
    public TextView corridor;

    /**
     * ButterKnife binds the fields once, when newView inflates the row.
     */
    public AllBoothsCursorAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
