/*
 * Shared patterns matching a colon, a literal dot or a slash, plus a dash.
 */
package com.amplitude;

import kotlin.text.Regex;

public abstract class l3 {
    public static final Regex b = new Regex(":");
    public static final Regex a = new Regex("\\.");
    public static final Regex c = new Regex("\\/");

    public static final String d = "-";
}
