package org.driver.common;

import java.text.MessageFormat;

/**
 * Message text with {0}-style placeholders.
 */
public class Messages {

    public static String format(String pattern, Object[] args) {
        return MessageFormat.format(pattern, args);
    }
}
