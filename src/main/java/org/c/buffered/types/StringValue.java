/*
 * Holds a string for the converters; toString returns it unchanged.
 */
package org.c.buffered.types;

public class StringValue implements Value {
    String value;

    protected StringValue(String value) {
        this.value = value;
    }

    public String toString() {
        return value;
    }
}
