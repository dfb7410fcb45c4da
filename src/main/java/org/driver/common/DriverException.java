package org.driver.common;

/**
 * Checked failure of the driver, carrying the state it failed in.
 */
public class DriverException extends Exception {
    private static final long serialVersionUID = 1L;

    private final ErrorState state;

    public DriverException(String message, ErrorState state, Throwable cause) {
        super(message, cause);
        this.state = state;
    }

    public ErrorState getState() {
        return state;
    }
}
