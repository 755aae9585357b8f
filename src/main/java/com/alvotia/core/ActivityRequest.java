package com.alvotia.core;

/** A location fix as the SDK keeps it. */
public class ActivityRequest {
    private final String provider;
    private final double latitude;
    private final double longitude;
    private final float accuracy;
    private final long time;

    public ActivityRequest(String provider, double latitude, double longitude, float accuracy, long time) {
        this.provider = provider;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.time = time;
    }

    public String getProvider() {
        return provider;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public long getTime() {
        return time;
    }
}
