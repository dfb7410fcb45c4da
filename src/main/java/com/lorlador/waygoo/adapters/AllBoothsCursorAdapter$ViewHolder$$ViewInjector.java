/*
 * Binds the booth row holder's four TextView fields to views found by id in a row, and clears them
 * again on reset; ButterKnife.inject in the holder's constructor is what reaches this binding.
 */
package com.lorlador.waygoo.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlador.waygooasf.R;

/**
 * Binding for AllBoothsCursorAdapter.ViewHolder. Each field is found by id on the source view and
 * cast to its declared type.
 */
public class AllBoothsCursorAdapter$ViewHolder$$ViewInjector<T extends AllBoothsCursorAdapter.ViewHolder>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, T target, Object source) {
        // Each id is looked up as required, so a row layout lacking any of them fails here; the
        // found view is then cast to the field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.level, "field 'level'");
        target.level = finder.castView(view, R.id.level, "field 'level'");
        view = finder.findRequiredView(source, R.id.hall, "field 'hall'");
        target.hall = finder.castView(view, R.id.hall, "field 'hall'");
        view = finder.findRequiredView(source, R.id.corridor, "field 'corridor'");
        target.corridor = finder.castView(view, R.id.corridor, "field 'corridor'");
    }

    /**
     * Nulling every field lets the holder drop its references to the row's views.
     */
    @Override
    public void reset(T target) {
        target.title = null;
        target.level = null;
        target.hall = null;
        target.corridor = null;
    }
}
