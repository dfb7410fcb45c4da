package com.lorlador.waygoo.fragments;

import com.lorlador.waygoo.entities.GaziStop;

import java.util.ArrayList;

/**
 * The host of BoothsListFragment2 must implement this; the fragment casts to it on attach.
 * BoothsListFragment2 never passes an empty list to onStopsLoaded.
 */
public interface BoothSelectionListener {
    void onStopSelected(GaziStop stop);
    void onStopsLoaded(ArrayList<GaziStop> stops);
}
