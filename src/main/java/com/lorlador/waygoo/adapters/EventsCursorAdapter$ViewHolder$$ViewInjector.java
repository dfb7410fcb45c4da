/*
 * Binds the event row holder's title, level and hall TextViews by id and clears them on reset.
 */
package com.lorlador.waygoo.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlador.waygooasf.R;

/**
 * Binding for EventsCursorAdapter.ViewHolder. Each id is required and cast to the field's type.
 */
public class EventsCursorAdapter$ViewHolder$$ViewInjector<T extends EventsCursorAdapter.ViewHolder>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, T target, Object source) {
        // Each id is required: a row layout without one fails the lookup, and the found view is
        // cast to the field's type.
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.level, "field 'level'");
        target.level = finder.castView(view, R.id.level, "field 'level'");
        view = finder.findRequiredView(source, R.id.hall, "field 'hall'");
        target.hall = finder.castView(view, R.id.hall, "field 'hall'");
    }

    /**
     * Nulling the fields ends the holder's hold on the row views.
     */
    @Override
    public void reset(T target) {
        target.title = null;
        target.level = null;
        target.hall = null;
    }
}
