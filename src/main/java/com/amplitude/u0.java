/*
 * Holds one Gson instance with default settings.
 */
package com.amplitude;

import com.google.gson.Gson;

public final class u0 {
    public final Gson a = new Gson();
}
