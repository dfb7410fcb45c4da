package com.lorlador.waygoo.fragments;

import com.lorlador.waygoo.entities.GaziStop;

import java.util.ArrayList;

/**
 * The host of BoothsListFragment2 must implement this; the fragment casts to it on attach.
 * BoothsListFragment2 never passes an empty list to onBuildingsLoaded.
 */
public interface BoothSelectionListener {
    void onBoothSelected(GaziStop booth);
    void onBuildingsLoaded(ArrayList<GaziStop> stops);
}
