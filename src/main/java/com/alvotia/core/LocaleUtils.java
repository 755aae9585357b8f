/*
 * Converts a Locale to and from a language-country string joined by a hyphen, and stores that
 * string in JSON under LocaleKeys.LOCALE.
 */
package com.alvotia.core;

import android.text.TextUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocaleUtils {

    private static final String SEPARATOR = "-";

    public static void putLocale(Locale locale, JSONObject json) throws JSONException {
        json.put(LocaleKeys.LOCALE, LocaleUtils.formatLocale(locale));
    }

    public static String formatLocale(Locale l) {
        // The hyphen is added only when there is a country: English with US gives "en-US", and
        // plain English gives "en".
        return l.getLanguage() + (TextUtils.isEmpty(l.getCountry()) ? "" : SEPARATOR)
                + l.getCountry();
    }

    public static Locale parseLocale(String locale) {
        if (locale.contains(SEPARATOR)) {
            // Splits on the first hyphen only, so "zh-Hant-TW" gives language "zh" and country
            // "Hant-TW"; a null argument throws at contains.
            String[] parts = locale.split(SEPARATOR, 2);
            return new Locale(parts[0], parts[1]);
        }

        return new Locale(locale);
    }

    private LocaleUtils() {
    }
}
