/*
 * Untyped callback that delivers one result as an Object, which receivers must cast themselves.
 */
package com.lorlador.waygoo.Interfaces;

public interface ObjectCallback {
    public void onResult(Object obj);
}
