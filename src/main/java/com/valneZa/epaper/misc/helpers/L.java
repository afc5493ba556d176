package com.valneZa.epaper.misc.helpers;

import timber.log.Timber;

/**
 * App log helper over Timber; it logs only where a Timber tree is planted.
 */
public final class L {

    private L() {
    }

    public static void d(String message) {
        Timber.d(message);
    }

    public static void e(String message) {
        Timber.e(message);
    }

    /**
     * Logs a check point (a step worth seeing in a debug log).
     */
    public static void check(String message) {
        Timber.i(message);
    }

    public static void printStackTrace(Throwable throwable) {
        Timber.e(throwable);
    }
}
