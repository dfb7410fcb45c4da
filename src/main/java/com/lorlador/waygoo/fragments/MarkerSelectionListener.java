/*
 * Callback interface that delivers a selection through four entity slots: booth, building, event
 * and stop.
 */
package com.lorlador.waygoo.fragments;

import com.lorlador.waygoo.entities.Booth;
import com.lorlador.waygoo.entities.Building;
import com.lorlador.waygoo.entities.GaziEvent;
import com.lorlador.waygoo.entities.GaziStop;

public interface MarkerSelectionListener {
    public void onSelected(Booth b, Building f, GaziEvent e, GaziStop s);
}
