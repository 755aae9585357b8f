package com.alvotia.core;

import android.location.Location;

import java.util.concurrent.TimeUnit;

public class SpeedEstimator {

    private static final double MIN_DISTANCE_METERS = 500;
    private static final double MAX_DISTANCE_METERS = 4000;
    private static final long WINDOW_MILLIS = TimeUnit.MINUTES.toMillis(5);

    private final Config config;

    public SpeedEstimator(Config config) {
        this.config = config;
    }

    public SpeedEstimate estimate(LocationEvent previous, LocationEvent current) {

        final LocationData currentData = current.getLocationData();
        LocationSnapshot currentEstimate = null;
        if (currentData != null) {
            currentEstimate = currentData.getSnapshot();
        }
        final double currentDistance = (currentEstimate != null) ? currentEstimate.getAccuracy() : 0;

        SpeedEstimate.Builder builder = new SpeedEstimate.Builder();
        double previousDistance = 0;

        if (previous != null) {
            final LocationData previousData = previous.getLocationData();
            LocationSnapshot previousEstimate = null;
            if (previousData != null) {
                previousEstimate = previousData.getSnapshot();
            }

            LocationSnapshot currentLocation = null;
            if (currentData != null) {
                currentLocation = currentData.getSnapshot();
            }

            final SpeedEstimate estimatedSpeed = computeSpeed(previousEstimate, currentLocation);
            builder = new SpeedEstimate.Builder(estimatedSpeed);

            previousDistance = estimatedSpeed.getSpeed() * config.getLong(
                    SettingKeys.SPEED_WINDOW_MILLIS,
                    WINDOW_MILLIS
            );

            previousDistance = Math.max(previousDistance, currentDistance);
        }

        final double distance = Math.min(
                config.getDouble(SettingKeys.MAX_DISTANCE_METERS, MAX_DISTANCE_METERS),
                Math.max(
                        config.getDouble(SettingKeys.MIN_DISTANCE_METERS, MIN_DISTANCE_METERS),
                        previousDistance
                )
        );

        return builder.setRadius(distance).build();
    }

    private SpeedEstimate computeSpeed(LocationSnapshot previous, LocationSnapshot current) {
        final SpeedEstimate.Builder builder = new SpeedEstimate.Builder();

        if (previous != null && current != null) {
            final Location _previous = LocationSnapshot.toLocation(previous);
            final Location _current = LocationSnapshot.toLocation(current);

            final long deltaTime = _current.getTime() - _previous.getTime();
            if (deltaTime > 0) {
                final double distance = _current.distanceTo(_previous);

                builder.setElapsedMillis(deltaTime)
                        .setDistance(distance)
                        .setSpeed(distance / deltaTime);
            }
        }

        return builder.build();
    }
}
