/*
 * Checks text for emptiness and formats string resources; ehVazio treats null, blank text and the
 * literal text null as empty.
 */
package br.com.evnoza.taxi.taximachine.util;

import android.content.Context;

/**
 * Text helpers.
 */
public class Util {

    public static boolean ehVazio(String texto) {
        return texto == null || texto.trim().isEmpty() || texto.equals("null");
    }

    public static String getDynamicString(Context context, int resId, Object... args) {
        return context.getString(resId, args);
    }
}
