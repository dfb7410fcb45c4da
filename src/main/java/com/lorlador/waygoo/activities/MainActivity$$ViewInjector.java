/*
 * Binds MainActivity's five annotated view fields from a layout source and wires the navigate
 * button's clicks to onNavigateClicked. reset sets the same five fields back to null so the
 * activity drops its view references.
 */
package com.lorlador.waygoo.activities;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.astuetz.PagerSlidingTabStrip;
import com.lorlador.waygooasf.R;
import com.getbase.floatingactionbutton.FloatingActionButton;

public class MainActivity$$ViewInjector<T extends MainActivity> implements Injector<T> {
  /**
   * Each view is looked up with findRequiredView, which throws when the id is absent, then cast to
   * the field's type. The quoted description only feeds that error message.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabStrip'");
    target.mTabStrip = finder.castView(view, R.id.tabs, "field 'mTabStrip'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.floorContainer, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.floorContainer, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.navigateIcon, "field 'mNavigateButton' and method 'onNavigateClicked'");
    target.mNavigateButton = finder.castView(view, R.id.navigateIcon, "field 'mNavigateButton'");
    // The debouncing listener drops extra clicks that arrive in quick succession, so a burst of
    // taps reaches onNavigateClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onNavigateClicked();
        }
      });
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mTabStrip = null;
    target.mViewPager = null;
    target.mContainer = null;
    target.mNavigateButton = null;
  }
}
