/*
 * Adds and removes a named test location provider on the system LocationManager.
 */
package com.alvotia.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.LocationManager;

public class MockLocationProvider implements MockProviderController {
    private final LocationManager locationManager;


    public MockLocationProvider(Context context) {
        // getSystemService can return null, so both methods do nothing when no LocationManager was
        // obtained.
        this.locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void removeMockProvider(String provider) {
        if (locationManager != null) {
            locationManager.removeTestProvider(provider);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void addMockProvider(String provider) {
        if (locationManager != null) {
            // The arguments declare no network, satellite or cell requirement and no monetary
            // cost, support for altitude, speed and bearing, low power and fine accuracy. Android
            // throws SecurityException here unless the app may mock locations, and this method
            // does not catch it.
            locationManager.addTestProvider(provider, false, false, false, false, true,
                    true, true, Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
        }
    }
}
