package com.lorlador.waygoo.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlador.waygooasf.R;

public class FloorPickerFragment$$ViewInjector<T extends FloorPickerFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if the inflated layout lacks the id, so both ids must exist in
        // fragment_floor_picker.
        target.mButtonContainer = ((LinearLayout) finder.castView(finder.findRequiredView(source, R.id.buttonContainer, "field 'mButtonContainer'"), R.id.buttonContainer, "field 'mButtonContainer'"));
        View view = finder.findRequiredView(source, R.id.floor0, "field 'mFloor0' and method 'groundFloorClicked'");
        target.mFloor0 = ((Button) finder.castView(view, R.id.floor0, "field 'mFloor0'"));
        // One floor0 lookup feeds both the mFloor0 field and its click listener, which sends
        // debounced clicks to groundFloorClicked, casting the view to the Button parameter that
        // method declares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.groundFloorClicked((Button) finder.castParam(clicked, "doClick", 0, "groundFloorClicked", 0));
            }
        });
    }

    @Override
    public void reset(T target) {
        // Called through ButterKnife.reset from onDestroyView, so these fields are null until the
        // next inject.
        target.mButtonContainer = null;
        target.mFloor0 = null;
    }
}
