package com.alvotia.core;

import android.content.Context;
import android.os.SystemClock;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class LocationMonitor extends LifecycleComponent {
    private static final String TAG = LogTag.forClass(LocationMonitor.class);

    public static final boolean ENABLED = true;

    public static final long MAX_AGE_MS = TimeUnit.HOURS.toMillis(4);

    private final PermissionChecker permissions;
    private final LocationStorage storage;
    private final Config preferences;

    public Subscriber<LocationState> onLocationListener;
    public Subscriber<WifiScanResult> onGpsListener;
    public Subscriber<UserMovementResult> onWifiListener;
    public Subscriber<CollectionPolicy> onMovementListener;

    public boolean stopped;
    public StatePipeline pipeline;
    public ThrottleConfig lastLocation;

    private LocationMonitor(Builder builder) {
        super(Builder.dependenciesOf(builder));

        ContextHolder.init(Builder.contextOf(builder));

        permissions = Builder.permissionsOf(builder);
        storage = Builder.storageOf(builder);
        preferences = Builder.configOf(builder);

        pipeline = new StatePipeline.Builder()
            .setStorage(storage)
            .setContext(Builder.contextOf(builder))
            .setConfig(Builder.configOf(builder))
            .build();

        fetchLastLocation();

        onLocationListener = new Subscriber<>(new EventHandler<LocationState>(this) {
            @Override
            public void onEvent(LocationState locationStage) {
                publish(locationStage.getSubscriber());
            }
        });

        onGpsListener = new Subscriber<>(new EventHandler<WifiScanResult>(this) {
            @Override
            public void onEvent(WifiScanResult stage) {
                if (stage != null) {
                    handle(stage, Level2.WIFI);
                }
            }
        });
        onWifiListener = new Subscriber<>(new EventHandler<UserMovementResult>(this) {
            @Override
            public void onEvent(UserMovementResult stage) {
                if (stage != null) {
                    handle(stage, Level2.USER_MOVEMENT);
                }
            }
        });
        onMovementListener = new Subscriber<>(new EventHandler<CollectionPolicy>(this) {
            @Override
            public void onEvent(CollectionPolicy stage) {
                if (stage != null) {
                    handle(stage, Level2.PREDICTION_RATE);
                }
            }
        });
    }

    public static class Builder {

        private final Context context;
        private final Dependencies dependencies;
        private PermissionChecker permissions;
        private LocationStorage storage;
        private Config config;

        public static Dependencies dependenciesOf(Builder builder) {
            return builder.dependencies;
        }

        public Builder setPermissions(PermissionChecker permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setStorage(LocationStorage storage) {
            this.storage = storage;
            return this;
        }

        public Builder setConfig(Config config) {
            this.config = config;
            return this;
        }

        public LocationMonitor build() {
            return new LocationMonitor(this);
        }

        public Builder(Context context, Dependencies dependencies) {
            this.context = context;
            this.dependencies = dependencies;
        }

        public static Config configOf(Builder builder) {
            return builder.config;
        }

        public static LocationStorage storageOf(Builder builder) {
            return builder.storage;
        }

        public static PermissionChecker permissionsOf(Builder builder) {
            return builder.permissions;
        }

        public static Context contextOf(Builder builder) {
            return builder.context;
        }
    }

    private String describeSource(int source) {
        switch (source) {
            case Level2.CONFIG:
                return "[Config]";
            case Level2.WIFI:
                return "[Wifi]";
            case Level2.USER_MOVEMENT:
                return "[User Movement]";
            case Level2.PREDICTION_RATE:
                return "[Prediction Rate]";
            default:
                return "[Unknown]";
        }
    }

    private void publish(Subscriber<SdkEvent> listener) {
        post(new LocationEvent(lastLocation), Collections.singleton(listener));
    }

    private void handle(ActivityResult2 s, @Level2 int source) {
        pipeline.update(s, lastLocation);
        ThrottleConfig next = pipeline.getResult();
        if (shouldUpdate(next, source)) {
            lastLocation = next;
            persist(next, source, SystemClock.elapsedRealtime());
            post(new LocationEvent(lastLocation));
        }
    }

    private void persist(ThrottleConfig lastLocation, @Level2 int source, long now) {
        storage.saveLocation(lastLocation);
        storage.saveSource(source);
        storage.saveTimestamp(now);
    }

    private boolean shouldUpdate(ThrottleConfig state, @Level2 int source) {
        int oldSource = storage.getSource();
        boolean allow = source != Level2.CONFIG || oldSource == Level2.CONFIG;
        return state != null && (lastLocation == null || (allow && !lastLocation.equals(state)));
    }

    private void sendStopEvent() {
        post(new LocationEvent(lastLocation));
        stopped = true;
    }

    private void registerListeners() {
        EventBus.register(LocationState.class, onLocationListener);
        EventBus.register(WifiScanResult.class, onGpsListener);
        EventBus.register(UserMovementResult.class, onWifiListener);
        EventBus.register(CollectionPolicy.class, onMovementListener);
    }

    /**
     * Loads the location state from the config.
     */
    private void fetchLastLocation() {
        lastLocation = StateFactory.fromConfig(preferences);
    }

    private boolean isEnabled() {
        return preferences.getBoolean(ConfigKeys.LOCATION_COLLECTION_ENABLED, true) && permissions.hasLocationPermission();
    }

    private void restoreLastLocation() {
        lastLocation = storage.getLocation();
        long lastWriteTime = storage.getTimestamp();
        long now = SystemClock.elapsedRealtime();
        boolean savedLocationIsOutDated = TimeRounding.hasExpired(lastWriteTime, now, MAX_AGE_MS)
                || TimeRounding.isInvalid(lastWriteTime, now);
        if (lastLocation == null || savedLocationIsOutDated) {
            fetchLastLocation();
            persist(lastLocation, Level2.CONFIG, now);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Level2 {

        int CONFIG = 1;
        int WIFI = 2;
        int USER_MOVEMENT = 4;
        int PREDICTION_RATE = 5;
    }

    @Override
    public void onStop() {
        EventBus.unregister(LocationState.class, onLocationListener);
        EventBus.unregister(WifiScanResult.class, onGpsListener);
        EventBus.unregister(UserMovementResult.class, onWifiListener);
        EventBus.unregister(CollectionPolicy.class, onMovementListener);
        stopped = false;
        release();
    }

    @Override
    public void onStart() {
        super.onStart();
        restoreLastLocation();
        if (isEnabled()) {
            registerListeners();
        }
    }

    @Override
    public void onResume() {
        if (isEnabled()) {
            sendStopEvent();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRefresh() {
        if (isEnabled()) {
            if (!stopped) {
                registerListeners();
                sendStopEvent();
            }
            ThrottleConfig freshLocation = StateFactory.fromConfig(preferences);
            if (shouldUpdate(freshLocation, Level2.CONFIG)) {
                lastLocation = freshLocation;
                persist(freshLocation, Level2.CONFIG, SystemClock.elapsedRealtime());
                post(new LocationEvent(lastLocation));
            }
        }
    }
}
