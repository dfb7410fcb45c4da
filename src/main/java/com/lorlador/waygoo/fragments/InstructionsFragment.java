/*
 * Shows a route's step texts as a list: onCreateView inflates the layout and injects the ListView,
 * and showInstructions fills it from a RouteReply.
 */
package com.lorlador.waygoo.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlador.waygooasf.R;
import com.graphhopper.Entities.RouteReply;
import com.graphhopper.Entities.Step;

import java.util.ArrayList;
import java.util.List;

public class InstructionsFragment extends Fragment {

    View view;
    public ArrayAdapter<String> adapter;
    @InjectView(R.id.lvInstructions)
    ListView mListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_instructions, container, false);
        ButterKnife.inject(this, view);
        return view;

    }

    /**
     * Needs the view to exist, since mListView is null before onCreateView and after
     * onDestroyView; each call builds a new adapter with one row per step, in step order, its text
     * shown in the R.id.title view of list_item_instructions.
     */
    public void showInstructions(RouteReply reply) {
        List<String> instructions = new ArrayList<String>();
        for (Step s : reply.getSteps()) {
            instructions.add(s.getTextDescription());
        }
        adapter = new ArrayAdapter<String>(getActivity(), R.layout.list_item_instructions, R.id.title,
                instructions);
        mListView.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
