/*
 * Abstract source of the current map position; each subclass supplies it by implementing
 * getLocation.
 */
package com.brarilia.brarilia.turnbyturnnavigation.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * Provides the current LatLng location.
 */
public abstract class LatLngProvider {
    public LatLngProvider() {
        new LatLng(0.0, 0.0);
    }

    public abstract LatLng getLocation();
}
