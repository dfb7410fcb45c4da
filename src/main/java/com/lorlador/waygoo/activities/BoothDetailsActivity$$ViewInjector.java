/*
 * Butter Knife binding for BoothDetailsActivity. inject looks up the required toolbar view in the
 * source, casts it and assigns it to mToolbar, and fails if the view is absent. reset sets the
 * field back to null.
 */
package com.lorlador.waygoo.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.lorlador.waygooasf.R;

// Generated code from Butter Knife. Do not modify!
public class BoothDetailsActivity$$ViewInjector<T extends BoothDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
  }
}
