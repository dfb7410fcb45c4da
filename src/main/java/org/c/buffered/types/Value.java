package org.c.buffered.types;

/**
 * Base interface for converted values.
 */
public interface Value {
}
