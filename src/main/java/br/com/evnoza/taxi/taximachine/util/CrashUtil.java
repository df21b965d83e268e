/*
 * Writes an exception's text and stack trace to the error log.
 */
package br.com.evnoza.taxi.taximachine.util;

import android.util.Log;

/**
 * Logs caught exceptions.
 */
public class CrashUtil {

    public static void logException(Exception ex) {
        Log.e("CrashUtil", ex.toString(), ex);
    }
}
