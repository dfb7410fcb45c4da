/*
 * Wires the instructions screen's views into its activity: inject finds each required view by id
 * in the given source, casts it into the matching target field and gives the navigate button a
 * debounced click listener that calls onNavigateClicked, while reset nulls the same four fields.
 */
package com.lorlador.waygoo.activities;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.astuetz.PagerSlidingTabStrip;
import com.lorlador.waygooasf.R;
import com.getbase.floatingactionbutton.FloatingActionButton;

/**
 * Each lookup passes a description naming the field, or the field and method, for use when the
 * view is missing. The navigate view is looked up once and serves both the field cast and the
 * click listener.
 */
public class InstructionsActivity$$ViewInjector<T extends InstructionsActivity> implements Injector<T> { @Override public void inject(Finder finder, final T target, Object source) { target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'"); target.mTabStrip = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'mTabStrip'"), R.id.tabs, "field 'mTabStrip'"); target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'"); View view = finder.findRequiredView(source, R.id.navigateIcon, "field 'mNavigateButton' and method 'onNavigateClicked'"); target.mNavigateButton = finder.castView(view, R.id.navigateIcon, "field 'mNavigateButton'"); view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick( android.view.View clickedView) { target.onNavigateClicked(); } }); } @Override public void reset(T target) { target.mToolbar = null; target.mTabStrip = null; target.mViewPager = null; target.mNavigateButton = null; } }
