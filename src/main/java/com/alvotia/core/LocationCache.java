/*
 * Holds one Location and checks a candidate against it by latitude, longitude, accuracy, time and
 * provider.
 */
package com.alvotia.core;

import android.location.Location;

public class LocationCache {
    private Location location;

    public Location getLocation() {
        return this.location;
    }

    public boolean isSameLocation(Location l) {
        // These two checks make a null on only one side unequal; when both are null, the identity
        // check below returns true.
        if (location == null && l != null) {
            return false;
        }

        if (l == null && location != null) {
            return false;
        }

        if (this.location == l) {
            return true;
        }

        // The exact != comparisons mean any difference, however small, counts; other Location
        // fields such as altitude or speed are not compared.
        if (this.location.getLatitude() != l.getLatitude()) {
            return false;
        }

        if (this.location.getLongitude() != l.getLongitude()) {
            return false;
        }

        if (this.location.getAccuracy() != l.getAccuracy()) {
            return false;
        }

        if (this.location.getTime() != l.getTime()) {
            return false;
        }

        // Providers are compared by content, and null matches only null.
        if (this.location.getProvider() != null) {
            return this.location.getProvider().equals(l.getProvider());
        }

        return l.getProvider() == null;
    }

    public void setLocation(Location l) {
        this.location = l;
    }
}
