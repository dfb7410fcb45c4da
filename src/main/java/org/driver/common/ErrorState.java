package org.driver.common;

/**
 * States a DriverException reports.
 */
public enum ErrorState {
    CONVERSION
}
