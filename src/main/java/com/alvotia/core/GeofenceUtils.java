/*
 * Helpers for geofence data: naming transition bit masks, collecting request IDs, and validating a
 * DeviceSource.
 */
package com.alvotia.core;

import android.content.Context;

import com.google.android.gms.location.Geofence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GeofenceUtils {

    private static final String TAG = AlvotiaLog.tagForClass(GeofenceUtils.class);

    private GeofenceUtils() {}

    /**
     * The value is read as a mask of enter 1, exit 2 and dwell 4, the Play Services geofence
     * constants, so 5 reads as Enter|Dwell. Anything outside 0 to 7 is unrecognized.
     */
    public static String transitionName(int transition) {
        switch (transition) {
            case 0: return "None";
            case 1: return "Enter";
            case 2: return "Exit";
            case 3: return "Enter|Exit";
            case 4: return "Dwell";
            case 5: return "Enter|Dwell";
            case 6: return "Exit|Dwell";
            case 7: return "Enter|Exit|Dwell";
        }
        return "Unrecognized Transition";
    }

    /**
     * True only when every bit of flag is set. hasFlag(5, 4) computes 5 & 4 = 4 and returns true,
     * while hasFlag(5, 2) gives 0 and returns false.
     */
    public static boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }

    public static List<String> getRequestIds(Collection<DeviceSource> geofences) {
        List<String> ids = new ArrayList<String>();
        for (DeviceSource fence : geofences) {
            ids.add(fence.getId());
        }
        return ids;
    }

    /**
     * A null list gives an empty list, and fences whose wrapped request ID is null are skipped, so
     * the result can be shorter than the input.
     */
    public static List<String> getGeofenceIds(List<Geofence> geofences) {
        if (geofences == null) {
            return new ArrayList<String>();
        }
        List<String> ids = new ArrayList<String>();
        for (Geofence geofence : geofences) {
            GeofenceWrapper wrapper = new GeofenceWrapper(geofence);
            String requestId = wrapper.getRequestId();
            if (requestId != null) {
                ids.add(requestId);
            }
        }
        return ids;
    }

    /**
     * Any failed check, including an exception from a getter, returns false instead of
     * propagating. Speed is required only when the type includes the dwell bit.
     */
    public static boolean isValid(Context context, DeviceSource geofence) {
        try {
            ArgumentChecks.checkNotEmpty(geofence.getId());
            ArgumentChecks.checkNotNull(geofence.getType());
            checkRange(geofence.getLatitude(), 90.0, "Latitude");
            checkRange(geofence.getLongitude(), 180.0, "Longitude");
            ArgumentChecks.checkNotNull(geofence.getAccuracy());
            if (hasFlag(geofence.getType(), Geofence.GEOFENCE_TRANSITION_DWELL)) {
                ArgumentChecks.checkNotNull(geofence.getSpeed());
            }
            ArgumentChecks.checkNotNull(geofence.getBearing());
            ArgumentChecks.checkValid(geofence.getProvider());
        } catch (Throwable th) {
            return false;
        }
        return true;
    }

    /**
     * Bounds are inclusive: a latitude of exactly 90.0 passes, while 90.1 or null throws.
     */
    private static void checkRange(Double val, double limit, String label) {
        if (val == null || (val < -limit) || (val > limit)) {
            throw new IllegalArgumentException("Argument '" + label + "' should be non null and between -"
              + limit + " and +" + limit + " inclusive");
        }
    }
}
