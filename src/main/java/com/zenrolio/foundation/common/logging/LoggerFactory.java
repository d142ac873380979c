/*
 * Hands out Logger2 instances bound to a tag; each level maps to the matching android.util.Log
 * call after optional formatting.
 */
package com.zenrolio.foundation.common.logging;

import android.util.Log;

import java.util.Locale;

import unnamed.Logger2;

/**
 * Creates loggers that write to the Android log under a tag.
 */
public final class LoggerFactory {

    /**
     * Holds only static members and is never instantiated.
     */
    private LoggerFactory() {
    }

    /**
     * Each call builds a new logger that captures the tag and uses it for every line.
     */
    public static Logger2 getLogger(final String tag) {
        return new Logger2() {
            @Override
            public void debug(String text, Object... arguments) {
                Log.d(tag, format(text, arguments));
            }

            @Override
            public void info(String text, Object... arguments) {
                Log.i(tag, format(text, arguments));
            }

            @Override
            public void warn(String text, Object... arguments) {
                Log.w(tag, format(text, arguments));
            }

            @Override
            public void error(String text, Object... arguments) {
                Log.e(tag, format(text, arguments));
            }
        };
    }

    /**
     * The text is a format string only when arguments are given, e.g. ("ad %s", "x") gives "ad x".
     */
    private static String format(String text, Object... arguments) {
        // Without arguments the text is passed through as is, so a literal % in a plain message
        // cannot make String.format throw.
        if (arguments == null || arguments.length == 0) {
            return text;
        }
        // Locale.US keeps the output the same across device locales: "%.1f" with 1.5 gives "1.5",
        // never "1,5".
        return String.format(Locale.US, text, arguments);
    }
}
