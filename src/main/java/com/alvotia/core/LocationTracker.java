/*
 * Supplies device location fixes to callers on the event bus by combining a passive update stream,
 * on-demand single updates from the GPS and network providers, and an activity-recognition path.
 * Requests arrive as LocationEvent2 events and location bundles as NamedBundle events. Callers
 * waiting for a result sit in pendingCallbacks until a fix, a timeout or an activity-monitor
 * status flushes them together. The requesting flag and timeoutTimer track one outstanding request
 * at a time, and lastResult caches the latest accepted fix. start subscribes and seeds lastResult,
 * resume begins passive updates, pause removes them, and stop undoes all of it and clears state.
 */
package com.alvotia.core;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.BaseBundle;
import android.os.Bundle;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class LocationTracker extends LifecycleComponent implements LocationListener {

    /**
     * Distance threshold passed, together with PASSIVE_INTERVAL_MS, to the passive update request
     * made in resume.
     */
    public static final long MIN_DISTANCE = 200;
    public static final long PASSIVE_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5);
    /**
     * Defaults for the settings lookups: GPS is off and network is on unless Config says
     * otherwise.
     */
    private static final boolean DEFAULT_DISABLED = false;
    private static final boolean DEFAULT_ENABLED = true;
    /**
     * Read through getUpdateInterval; it sets how long a single-update or recognition request
     * waits before timing out.
     */
    public static final long DEFAULT_INTERVAL_MS = TimeUnit.SECONDS.toMillis(15);
    /**
     * Two-minute bound used both to judge a last-known fix fresh and to choose between the GPS and
     * network fixes.
     */
    private static final long MAX_LOCATION_AGE_MS = TimeUnit.MINUTES.toMillis(2);
    /**
     * Window in which lastResult counts as current, so requests arriving within two seconds of a
     * fix are answered from the cache.
     */
    private static final long SHORT_MAX_AGE_MS = TimeUnit.SECONDS.toMillis(2);
    public static final String TAG = AlvotiaLog.tagForClass(LocationTracker.class);

    /**
     * Latest accepted fix. It is null before start seeds it, after stop, or when no usable
     * last-known fix existed.
     */
    public LocationInfo lastResult;
    /**
     * True while a single-update or recognition request is outstanding; further requests during
     * that time only join pendingCallbacks.
     */
    public boolean requesting;
    /**
     * Callers waiting for the outstanding request. The paths that end a request deliver to a copy
     * of this set and then clear it.
     */
    public Set<Subscriber<LocationInfo>> pendingCallbacks;
    private final LocationFilter locationFilter;
    public Subscriber<LocationEvent2> locationSubscriber;
    public Subscriber<NamedBundle> bundleSubscriber;
    private final Config settings;
    public LocationSource locationSource;
    /**
     * Remembers the last accepted location, so a repeated fix is reported as unchanged rather than
     * delivered again.
     */
    public LocationCache locationCache;
    private final Clock clock;
    /**
     * Created for each request and cancelled when a fix, a status or stop ends that request.
     */
    private TimeoutTimer timeoutTimer;
    public ActivityMonitor activityMonitor;
    public ActivityMonitor.ActivityListener activityListener;

    /**
     * Answers from lastResult when it is at most two seconds old. Otherwise it queues the callback
     * and, if no request is outstanding and one result is asked for, starts either activity
     * recognition or single GPS/network updates, each guarded by a timeout of getUpdateInterval. A
     * null callback still triggers the request, as onProviderEnabled uses it. When more than one
     * result is asked for and the source is available, nothing is started, and the callback waits
     * for the next fix from the passive stream or a bundle.
     */
    private void requestLocation(Subscriber<LocationInfo> callback, int maxResults) {
        if (isStale()) {
            if (callback != null) {
                pendingCallbacks.add(callback);
            }

            if (!requesting) {
                if (maxResults == 1) {
                    // On expiry, clears requesting and flushes every waiting caller with a
                    // timed-out status, so a fix that never comes does not leave callers queued.
                    TimeoutCallback timeoutCallback = new TimeoutCallback() {
                        @Override
                        public void onTimeout() {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    requesting = false;
                                    notifyAndClear(ResultStatus.timedOut(8));
                                }
                            });
                        }
                    };
                    // Recognition is preferred while the monitor reports it is recognizing; its
                    // results come back through activityListener rather than through this
                    // listener.
                    if (activityMonitor.isRecognizing() && locationSource.isAvailable()) {
                        activityMonitor.startRecognition();
                        requesting = true;
                        timeoutTimer = new TimeoutTimer(eventBus.getScope(getKey()), timeoutCallback);
                        timeoutTimer.start(getUpdateInterval());
                    } else if (locationSource.isAvailable()) {
                        boolean started = false;

                        // Either provider starting is enough, because the |= keeps started true
                        // when GPS started even if network fails. Since GPS is disabled by
                        // default, only network is tried unless Config enables GPS.
                        if (isGpsEnabled()) {
                            started = locationSource.requestSingleUpdate(android.location.LocationManager.GPS_PROVIDER, this, eventBus.getScope(getKey()).getLooper());
                        }

                        if (isNetworkEnabled()) {
                            started |= locationSource.requestSingleUpdate(android.location.LocationManager.NETWORK_PROVIDER, this, eventBus.getScope(getKey()).getLooper());
                        }

                        if (started) {
                            requesting = true;
                            timeoutTimer = new TimeoutTimer(eventBus.getScope(getKey()), timeoutCallback);
                            timeoutTimer.start(getUpdateInterval());
                        } else {
                            // Neither provider could start, so waiting callers are told at once
                            // that there is no location instead of waiting for the timeout.
                            notifyAndClear(ResultStatus.noLocation(8));
                        }
                    } else {
                        notifyAndClear(ResultStatus.noLocation(8));
                    }
                } else if (!locationSource.isAvailable()) {
                    notifyAndClear(ResultStatus.noLocation(8));
                }
            }
        } else if (callback != null) {
            // The cached fix is current, so only this caller receives it and the pending callers
            // are left untouched.
            deliverActivity(lastResult, Collections.singletonList(callback));
        }

    }

    /**
     * Cancels any running timer first so it does not fire for a request that has already finished.
     * Callers receive a copy of the set, so the clear below does not change what is delivered.
     */
    private void notifyAndClear(ResultStatus status) {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }

        deliverResult(status, new HashSet<>(pendingCallbacks));
        pendingCallbacks.clear();
    }

    /**
     * Bundles carry a Location under the "location" extra, which is fed through onLocationChanged
     * like any provider fix. A bundle without extras is ignored.
     */
    private void handleBundle(NamedBundle bundle) {
        BaseBundle data = bundle.getExtras();

        if (data != null) {
            onLocationChanged((Location) data.get("location"));
        }
    }

    /**
     * Example: a fix taken 90 s ago passes, and one taken 150 s ago does not.
     */
    private boolean isFresh(Location location) {
        return clock.now() - location.getTime() <= MAX_LOCATION_AGE_MS;
    }

    /**
     * Takes every dependency from the builder, which does no null checks, and creates the event
     * subscribers and the activity listener here. Nothing is subscribed until start runs.
     */
    public LocationTracker(LocationTrackerBuilder builder) {
        super(LocationTrackerBuilder.getDependencies(builder));
        ContextHolder.setContext(LocationTrackerBuilder.getContext(builder));
        pendingCallbacks = new HashSet<>();
        clock = LocationTrackerBuilder.getClock(builder);
        settings = LocationTrackerBuilder.getSettings(builder);
        locationSource = LocationTrackerBuilder.getLocationSource(builder);
        locationFilter = LocationTrackerBuilder.getLocationFilter(builder);

        locationSubscriber = new Subscriber<>(new EventHandler<LocationEvent2>(this) {
            @Override
            public void handle(LocationEvent2 event) {
                // Request events carry a callback and a result count, both forwarded to
                // requestLocation.
                requestLocation(event.getResult(), event.getSubscribers());
            }
        });

        bundleSubscriber = new Subscriber<>(new EventHandler<NamedBundle>(this) {
            @Override
            public void handle(NamedBundle bundle) {
                String name = bundle.getName();

                // Only bundles with this one name are treated as location bundles; all others are
                // ignored.
                if (Qux.RandomIdentifierNames.commonRandomIdA().equals(name)) {
                    handleBundle(bundle);
                }
            }
        });

        locationCache = new LocationCache();
        activityMonitor = new ActivityMonitor(ContextHolder.getContext(), settings);
        // Recognition results: a status ends the outstanding request through post, and a location
        // goes through the normal fix path in onLocationChanged.
        activityListener = new ActivityMonitor.ActivityListener() {

            @Override
            public void onStatus(final ResultStatus status) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        requesting = false;
                        notifyAndClear(status);
                    }
                });
            }

            @Override
            public void onLocation(Location location) {
                onLocationChanged(location);
            }
        };
    }

    private boolean isNetworkEnabled() {
        return settings.getBoolean(ConfigKeys.NETWORK_LOCATION_ENABLED, DEFAULT_ENABLED);
    }

    /**
     * Seeds a result from the best last-known fix. The fix is accepted only when it differs from
     * the cached one, passes the accuracy filter and is at most two minutes old. An accepted fix
     * becomes the new cache entry and is marked requested(false), since it did not answer a
     * request.
     */
    private LocationInfo buildFromLastKnown() {

        Location lastLocation = getBestLastLocation();

        boolean isMoving = locationFilter.isMoving(lastLocation);

        if (lastLocation != null && !locationCache.isSameLocation(lastLocation) &&
                locationFilter.isAccurate(lastLocation) && isFresh(lastLocation)) {
            locationCache.setLocation(lastLocation);
            return new LocationInfo.Builder().snapshot(LocationSnapshot.fromLocation(lastLocation)).requested(false).moving(isMoving).filterState(locationFilter.getFilterState()).build();

        } else {
            return null;
        }
    }

    // Prefers the newer fix when the two are far apart in time, else the more accurate one.
    private Location getBestLastLocation() {
        // Example: a GPS fix at 0 ms and a network fix at 200000 ms differ by more than 120000 ms,
        // so the newer network fix wins. Within two minutes the smaller accuracy radius wins, and
        // a tie goes to network. If only one fix exists it is returned, and if neither exists the
        // result is null.
        Location gpsLocation = locationSource.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location networkLocation = locationSource.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        if (gpsLocation != null && networkLocation != null) {
            long timeDifference = gpsLocation.getTime() - networkLocation.getTime();

            if (Math.abs(timeDifference) > MAX_LOCATION_AGE_MS) {
                return timeDifference > 0 ? gpsLocation : networkLocation;
            }

            return gpsLocation.getAccuracy() < networkLocation.getAccuracy() ? gpsLocation : networkLocation;

        } else return gpsLocation != null ? gpsLocation : networkLocation;
    }

    private boolean isGpsEnabled() {
        return settings.getBoolean(ConfigKeys.GPS_LOCATION_ENABLED, DEFAULT_DISABLED);
    }

    /**
     * Undoes start and resume: drops waiting callers without notifying them, stops updates and
     * recognition, unsubscribes both handlers and clears the cached result before calling reset.
     */
    @Override
    public void stop() {
        pendingCallbacks.clear();

        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }

        locationSource.removeUpdates(this);
        activityMonitor.stopRecognition();
        eventBus.unsubscribe(LocationEvent2.class, locationSubscriber);
        eventBus.unsubscribe(NamedBundle.class, bundleSubscriber);
        requesting = false;
        lastResult = null;
        reset();
    }

    /**
     * Subscribes before seeding lastResult. Without location permission, lastResult is left
     * unchanged.
     */
    @Override
    public void start() {
        super.start();
        eventBus.subscribe(LocationEvent2.class, locationSubscriber);
        eventBus.subscribe(NamedBundle.class, bundleSubscriber);

        if (locationSource.hasPermission()) {
            lastResult = buildFromLastKnown();
        }

        // The listener and scope are handed to the monitor here, so recognition results can arrive
        // once requestLocation starts it.
        activityMonitor.addListener(activityListener);
        activityMonitor.setScope(eventBus.getScope(getKey()));
    }

    public long getUpdateInterval() {
        return settings.getLong(ConfigKeys.UPDATE_INTERVAL_MS, DEFAULT_INTERVAL_MS);
    }

    /**
     * When permitted, registers for passive updates using PASSIVE_INTERVAL_MS and MIN_DISTANCE,
     * then replays any cached result.
     */
    @Override
    public void resume() {
        if (locationSource.hasPermission()) {
            locationSource.requestUpdates(LocationManager.PASSIVE_PROVIDER,
                    PASSIVE_INTERVAL_MS, MIN_DISTANCE, this,
                    eventBus.getScope(getKey()).getLooper());
        }

        if (lastResult != null) {
            deliverLocation(lastResult);
        }
    }

    @Override
    public void pause() {
        locationSource.removeUpdates(this);
    }

    /**
     * Every fix, whether from a provider, a bundle or recognition, is judged inside execute. A
     * repeat of the cached location yields unchanged, and a fix failing the accuracy filter yields
     * failed. Otherwise the fix is cached and delivered. Each outcome clears requesting and the
     * set of waiting callers.
     */
    @Override
    public void onLocationChanged(final Location location) {
        execute(new Runnable() {

            @Override
            public void run() {
                if (timeoutTimer != null) {
                    timeoutTimer.cancel();
                }

                if (locationCache.isSameLocation(location)) {
                    ResultStatus unchangedStatus = ResultStatus.unchanged(8);
                    deliverResult(unchangedStatus, new HashSet<>(pendingCallbacks));
                    pendingCallbacks.clear();
                    requesting = false;
                } else if (!locationFilter.isAccurate(location)) {
                    ResultStatus errorStatus = ResultStatus.failed(8);
                    deliverResult(errorStatus, new HashSet<>(pendingCallbacks));
                    pendingCallbacks.clear();
                    requesting = false;
                } else {
                    // Captured before the reset below, so the result records whether it answered
                    // an outstanding request.
                    boolean originalMotion = requesting;
                    requesting = false;
                    if (location != null) {
                        // A copy is cached, so later changes to the caller's Location object do
                        // not alter the cache.
                        locationCache.setLocation(new Location(location));

                        boolean isMoving = locationFilter.isMoving(location);

                        lastResult = new LocationInfo.Builder().snapshot(LocationSnapshot.fromLocation(location)).requested(originalMotion).moving(isMoving).filterState(locationFilter.getFilterState()).build();

                        deliverActivity(lastResult, new HashSet<>(pendingCallbacks));
                    } else {
                        ResultStatus errorStatus = ResultStatus.failed(8);
                        deliverResult(errorStatus, new HashSet<>(pendingCallbacks));
                    }

                    pendingCallbacks.clear();
                }
            }
        });
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Acts only when nothing is cached. It rebuilds from the last-known fixes and, if that gives
     * nothing under two seconds old, starts a single update with no caller of its own; otherwise
     * it pushes the rebuilt result.
     */
    @Override
    public void onProviderEnabled(String provider) {
        if (lastResult == null) {
            lastResult = buildFromLastKnown();

            if (isStale()) {
                requestLocation(null, 1);
            } else {
                deliverLocation(lastResult);
            }
        }
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * A result counts as current only if its snapshot is at most two seconds old by the injected
     * clock. Example: a snapshot 1500 ms old is current, and one 2500 ms old is stale. No result
     * or no snapshot also counts as stale.
     */
    public boolean isStale() {
        if (lastResult != null) {
            LocationSnapshot snapshot = lastResult.getSnapshot();
            long current = clock.now();

            if (snapshot != null && (current - snapshot.getTimestamp()) <= SHORT_MAX_AGE_MS) {
                return false;
            }
        }
        return true;
    }

    /**
     * Collects the tracker's dependencies. The context and Dependencies come through the
     * constructor; the other values are set by the with methods, and any left unset reach the
     * tracker as null.
     */
    public static class LocationTrackerBuilder {

        private final Context context;
        private LocationFilter locationFilter;
        private final Dependencies dependencies;
        private Clock clock;
        private Config settings;
        private LocationSource locationSource;

        public LocationTrackerBuilder(Context context, Dependencies dependencies) {
            this.context = context;
            this.dependencies = dependencies;
        }

        public LocationTrackerBuilder withClock(Clock clock) {
            this.clock = clock;
            return this;
        }

        public LocationTrackerBuilder withSettings(Config settings) {
            this.settings = settings;
            return this;
        }

        public LocationTrackerBuilder withLocationSource(LocationSource source) {
            this.locationSource = source;
            return this;
        }

        public LocationTrackerBuilder withLocationFilter(LocationFilter filter) {
            this.locationFilter = filter;
            return this;
        }

        public LocationTracker build() {
            return new LocationTracker(this);
        }

        /**
         * These static accessors let the tracker's constructor read the builder's private fields.
         */
        private static Dependencies getDependencies(LocationTrackerBuilder builder) {
            return builder.dependencies;
        }

        private static LocationSource getLocationSource(LocationTrackerBuilder builder) {
            return builder.locationSource;
        }

        private static Config getSettings(LocationTrackerBuilder builder) {
            return builder.settings;
        }

        private static Clock getClock(LocationTrackerBuilder builder) {
            return builder.clock;
        }

        private static LocationFilter getLocationFilter(LocationTrackerBuilder builder) {
            return builder.locationFilter;
        }

        private static Context getContext(LocationTrackerBuilder builder) {
            return builder.context;
        }
    }
}
