/*
 * Holds any object unchanged; toString delegates to it, so the object must be non-null.
 */
package org.c.buffered.types;

/**
 * Element containing non-primitive datatype
 */
public class ObjectValue implements Value {

    Object value;

    public ObjectValue(Object value) {
        this.value = value;
    }

    public String toString() {
        return value.toString();
    }
}
