/*
 * Shows a ground-floor button from the layout plus one generated button per upper floor, marks the
 * chosen floor's button selected, and reports each change of floor to the host activity through
 * IndexListener.onIndexSelected. The floor count is read from the "param1" argument in onCreate
 * and the buttons are built in onCreateView. The selected floor is saved under "floor" and read
 * back in onCreate.
 */
package com.lorlador.waygoo.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorlador.waygooasf.R;

import java.util.ArrayList;

public class FloorPickerFragment extends Fragment implements View.OnClickListener {

    public FloorPickerFragment() {
        // Required empty public constructor
    }

    @InjectView(R.id.buttonContainer)
    LinearLayout mButtonContainer;
    @InjectView(R.id.floor0)
    Button mFloor0;
    /**
     * Holds only the generated buttons for floors 1 and up; the ground floor is kept separately in
     * mFloor0.
     */
    ArrayList<Button> floorButtons;
    private IndexListener listener;
    private int floorCount;
    private int selectedFloor;

    @OnClick(R.id.floor0)
    public void groundFloorClicked(Button e) {
        // A ground-floor click while floor 0 is already selected does nothing, so the listener is
        // not told the same floor twice.
        if (selectedFloor != 0) {
            e.setSelected(true);
            for (Button buttons : floorButtons) {
                buttons.setSelected(false);

            }
            selectedFloor = 0;
            listener.onIndexSelected(selectedFloor);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (IndexListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View v) {
        if (v instanceof Button) {
            Button target = (Button) v;

            // The button text was set to the floor number in onCreateView, so parsing it gives the
            // floor; e.g. the button labelled "3" selects floor 3.
            int selected = Integer.parseInt(target.getText().toString());
            if (selected != selectedFloor) {
                mFloor0.setSelected(false);
                selectedFloor = selected;
                target.setSelected(true);
                listener.onIndexSelected(selectedFloor);
            }
            // Runs even when the same floor is clicked again; e.g. going from 2 to 3 selects 3 in
            // the block above and this loop deselects 2.
            for (Button allbuttons : floorButtons) {
                int btnFloor = Integer.parseInt(allbuttons.getText().toString());
                if (btnFloor != selected) {
                    allbuttons.setSelected(false);

                }

            }

        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        if (getArguments() != null) {
            // Without arguments floorCount stays 0, so no upper-floor buttons are built.
            floorCount = getArguments().getInt("param1", 1);
        }
        if (state == null) {
            selectedFloor = 0;

        } else {
            selectedFloor = state.getInt("floor");
        }
        floorButtons = new ArrayList<Button>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(
                R.layout.fragment_floor_picker, container, false);
        ButterKnife.inject(this, view);
        // Floors run from 1 to floorCount - 1 because floor 0 is the layout's mFloor0; e.g.
        // floorCount 3 adds buttons "1" and "2".
        for (int i = 1; i < floorCount; i++) {
            Button floorButton = (Button) inflater.inflate(
                    R.layout.button_floor, mButtonContainer, false);
            floorButton.setText(String.valueOf(i));
            mButtonContainer.addView(floorButton);
            floorButtons.add(floorButton);
            if (i == selectedFloor) {
                floorButton.setSelected(true);
            } else if (selectedFloor == 0) {
                mFloor0.setSelected(true);
            }
            floorButton.setOnClickListener(this);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("floor", selectedFloor);
    }
}
