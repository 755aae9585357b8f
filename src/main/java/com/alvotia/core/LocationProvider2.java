package com.alvotia.core;

import android.location.Location;

public class LocationProvider2 implements LastLocationProvider {

    private final LocationSource locationSource;
    private final LocationProvider4 provider;

    @Override
    public LocationSnapshot getLastLocation(boolean detailed) {
        Location gps = locationSource.getLastKnownLocation("gps");
        Location network = locationSource.getLastKnownLocation("network");
        if (gps != null && network != null) {
            return gps.getTime() > network.getTime()
                    ? provider.create(gps, detailed)
                    : provider.create(network, detailed);
        } else if (gps != null){
            return provider.create(gps, detailed);
        } else if (network != null) {
            return provider.create(network, detailed);
        } else {
            return provider.create(detailed);
        }
    }

    @Override
    public Long getLastLocationTime() {
        return getLastLocation(false).getTime();
    }

    public LocationProvider2(LocationSource locationSource, LocationProvider4 provider) {
        this.locationSource = locationSource;
        this.provider = provider;
    }
}
