package com.lorlador.waygoo.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on the floor0 view to groundFloorClicked, casting the view to the Button
 * parameter that method declares.
 */
class FloorPickerFragment$$ViewInjector$1 extends DebouncingOnClickListener {
	final FloorPickerFragment$$ViewInjector injector;
	final FloorPickerFragment fragment;
	final ButterKnife.Finder finder;

	FloorPickerFragment$$ViewInjector$1(FloorPickerFragment$$ViewInjector injector, FloorPickerFragment fragment, ButterKnife.Finder finder)
	{
		super();
		this.injector = injector;
		this.fragment = fragment;
		this.finder = finder;
	}

	@Override
	public void doClick(View view)
	{
		this.fragment.groundFloorClicked((Button) this.finder.castParam(view, "doClick", 0, "groundFloorClicked", 0));
	}
}
