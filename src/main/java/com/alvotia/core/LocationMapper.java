package com.alvotia.core;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

/** Location fixes between the platform's form, the SDK's and JSON. */
public final class LocationMapper {
    private LocationMapper() {
    }

    public static Location map(ActivityRequest request) {
        if (request == null) {
            return null;
        }
        Location location = new Location(request.getProvider());
        location.setLatitude(request.getLatitude());
        location.setLongitude(request.getLongitude());
        location.setAccuracy(request.getAccuracy());
        location.setTime(request.getTime());
        return location;
    }

    public static ActivityRequest fromLocation(Location location) {
        return new ActivityRequest(location.getProvider(), location.getLatitude(), location.getLongitude(),
                location.getAccuracy(), location.getTime());
    }

    public static JSONObject toJson(ActivityRequest request) throws JSONException {
        return new JSONObject()
                .put("provider", request.getProvider())
                .put("latitude", request.getLatitude())
                .put("longitude", request.getLongitude())
                .put("accuracy", (double) request.getAccuracy())
                .put("time", request.getTime());
    }

    public static ActivityRequest fromJson(JSONObject json) throws JSONException {
        return new ActivityRequest(json.optString("provider", null), json.getDouble("latitude"),
                json.getDouble("longitude"), (float) json.getDouble("accuracy"), json.getLong("time"));
    }
}
