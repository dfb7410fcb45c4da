/*
 * Callback that hands one Booth result to the caller through onResult.
 */
package com.lorlador.waygoo.Interfaces;

import com.lorlador.waygoo.entities.Booth;

public interface BoothCallback {
    public void onResult(Booth booth);
}
