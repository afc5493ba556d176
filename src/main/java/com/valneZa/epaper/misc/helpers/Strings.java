/*
 * Static helpers in which null and the empty string count alike, so callers need no separate null
 * check.
 */
package com.valneZa.epaper.misc.helpers;

/**
 * Null-safe string checks.
 */
public final class Strings {

    /**
     * No instances: only the static helpers are used.
     */
    private Strings() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /**
     * Null becomes an empty string.
     */
    public static String checkNull(String value) {
        return value == null ? "" : value;
    }
}
