package com.alvotia.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The device's location for the SDK: one-off requests, the periodic refresh (a repeating alarm)
 * that records each fix as a location event, and localized events that carry the last fix.
 */
public class TrackingService {
    private static final String FILE = "com.alvotia.core.location";
    private static final String KEY_LAST = "last_location";
    /** A last-known fix younger than this answers a request without waiting for a new one. */
    public static final long FRESH_MS = TimeUnit.MINUTES.toMillis(2);
    public static final long REQUEST_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(30);

    private final Context context;
    private final SharedPreferences prefs;

    public TrackingService(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void track(LocalizedEventTaskPayload payload) {
        CoreServices.getEventService().record(EventService.TYPE_LOCALIZED_CUSTOM, payload.getName(),
                payload.getProperties(), getLastLocation());
    }

    /**
     * Records a new fix as a location event and keeps it as the last location, then keeps the
     * periodic refresh scheduled. Does nothing without location consent, permission or collection
     * turned on.
     */
    public void refresh() {
        if (!ServiceLocator2.getLocationCollectionSetting().isEnabled()) {
            Logger2.info("Location collection disabled: location not refreshed");
            return;
        }
        if (!CoreServices.getConsentService().allowsLocation()) {
            Logger2.warn("Location consent not given: location not refreshed");
            return;
        }
        if (!ServiceLocator2.getNetworkService().isLocationPermissionGranted()) {
            Logger2.warn("Location permission not granted: location not refreshed");
            return;
        }
        requestLocation(new LocationCallback2() {
            @Override
            public void onLocation(ActivityRequest request) {
                saveLastLocation(request);
                CoreServices.getEventService().record(EventService.TYPE_LOCATION, null, null, request);
            }

            @Override
            public void onError() {
                Logger2.info("No location available on refresh");
            }
        });
        scheduleRefresh();
    }

    /** Keeps one repeating refresh alarm; scheduling again replaces it. */
    public void scheduleRefresh() {
        AlarmScheduler.getInstance(context).scheduleAlarm(new AlarmSpec(JobActions.LOCATION_REFRESH_ALARM_ID, 0, 1,
                JobActions.LOCATION_REFRESH_INTERVAL_MS, JobActions.LOCATION_REFRESH_INTERVAL_MS, true,
                JobActions.REFRESH_LOCATION, LocationRefreshReceiver.class, null));
    }

    /** The freshest last-known fix if it is recent, else one update (or onError after a timeout). */
    public void requestLocation(final LocationCallback2 callback) {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !ServiceLocator2.getNetworkService().isLocationPermissionGranted()) {
            callback.onError();
            return;
        }
        try {
            Location best = null;
            List<String> providers = manager.getProviders(true);
            for (String provider : providers) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null && System.currentTimeMillis() - best.getTime() < FRESH_MS) {
                callback.onLocation(LocationMapper.fromLocation(best));
                return;
            }
            if (providers.isEmpty()) {
                callback.onError();
                return;
            }
            final Handler main = new Handler(Looper.getMainLooper());
            final boolean[] done = {false};
            final LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    synchronized (done) {
                        if (done[0]) return;
                        done[0] = true;
                    }
                    manager.removeUpdates(this);
                    callback.onLocation(LocationMapper.fromLocation(location));
                }

                @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
                @Override public void onProviderEnabled(String provider) { }
                @Override public void onProviderDisabled(String provider) { }
            };
            manager.requestLocationUpdates(providers.get(0), 0L, 0f, listener, Looper.getMainLooper());
            main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    synchronized (done) {
                        if (done[0]) return;
                        done[0] = true;
                    }
                    manager.removeUpdates(listener);
                    callback.onError();
                }
            }, REQUEST_TIMEOUT_MS);
        } catch (SecurityException e) {
            callback.onError();
        }
    }

    public ActivityRequest getLastLocation() {
        String json = prefs.getString(KEY_LAST, null);
        if (json == null) {
            return null;
        }
        try {
            return LocationMapper.fromJson(new JSONObject(json));
        } catch (JSONException e) {
            prefs.edit().remove(KEY_LAST).commit();
            return null;
        }
    }

    private void saveLastLocation(ActivityRequest request) {
        try {
            prefs.edit().putString(KEY_LAST, LocationMapper.toJson(request).toString()).commit();
        } catch (JSONException e) {
            Logger2.error("Could not store location", e);
        }
    }
}
