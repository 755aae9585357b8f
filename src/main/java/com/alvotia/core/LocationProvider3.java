/*
 * Contract for an asynchronous location request that delivers bytes to a callback, plus address
 * geocoding.
 */
package com.alvotia.core;

import android.location.Address;

import java.util.Locale;

public interface LocationProvider3 {

    Token requestLocation(Long timeoutMs, boolean highAccuracy, Result2<byte[]> callback);

    Address geocode(Locale locale, String addressString);
}
