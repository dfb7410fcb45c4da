/*
 * Callback that the host of EventsListFragment implements to receive a tapped GaziEvent.
 */
package com.lorlador.waygoo.fragments;

import com.lorlador.waygoo.entities.GaziEvent;

public interface EventSelectionListener {
    void onEventSelected(GaziEvent event);
}
