/*
 * Callback interface that hands its implementer a single int index.
 */
package com.lorlador.waygoo.fragments;

public interface IndexListener {
    void onIndexSelected(int index);
}
