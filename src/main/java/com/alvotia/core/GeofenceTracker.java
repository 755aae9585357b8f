/*
 * Picks one activity classification from three sources in priority order and sends it as an
 * ActivityResult2 stamped with the clock's time. onStart subscribes to cell snapshots (TimedItems)
 * and location results, then requests a Session2 through resultListener. The session's
 * ActionResult is classified first by RadiusCalculator, then the latest cell records by
 * EventComparator, then the last stored transition by TransitionConverter. The first nonzero value
 * wins, and 0 is sent when all three give nothing. onStop unsubscribes, drops the stored state and
 * finishes the component.
 */
package com.alvotia.core;

import android.content.Context;

import java.util.Collection;

public class GeofenceTracker extends LifecycleComponent {

    private static final String TAG = AlvotiaLog.tagForClass(GeofenceTracker.class);

    /**
     * These are the fallbacks read through Config when the radius key or either signal-range key
     * is missing.
     */
    private static final int DEFAULT_RADIUS = 75;

    private static final Snapshot weakRssiRange = Snapshot.of(-110, -90);
    private static final Snapshot strongRssiRange = Snapshot.of(-70, -50);

    public Subscriber<Session2> resultListener;
    public Subscriber<TimedItems> fenceListener;
    public Subscriber<LocationResult> locationListener;
    private final Clock settings;
    /**
     * lastTransition and fenceState are written by the event listeners and read during evaluation;
     * both are null until the first event and again after onStop.
     */
    public TransitionState lastTransition;
    public TimedItems fenceState;
    public RadiusCalculator radiusCalculator;
    public EventComparator rangeChecker;
    public TransitionConverter transitionConverter;

    /**
     * Every helper is read from the Builder's options here, so setOptions must be called before
     * build; the clock is used only when a result is sent.
     */
    private GeofenceTracker(Builder builder) {
        super(Builder.getDependencies(builder));

        ContextHolder.setContext(Builder.getContext(builder));
        this.settings = Builder.getClock(builder);
        this.radiusCalculator = new RadiusCalculator(Builder.getOptions(builder).getInt(ConfigKeys.RADIUS, DEFAULT_RADIUS));
        this.rangeChecker = new EventComparator(Builder.getOptions(builder).getRange(ConfigKeys.STRONG_SIGNAL_RANGE, strongRssiRange),
                Builder.getOptions(builder).getRange(ConfigKeys.WEAK_SIGNAL_RANGE, weakRssiRange));
        this.transitionConverter = new TransitionConverter(Builder.getOptions(builder));

        this.fenceListener = new Subscriber<TimedItems>(new EventHandler<TimedItems>(this) {
            @Override
            public void onEvent(TimedItems activityFences) {
                GeofenceTracker.updateFenceState(GeofenceTracker.this, activityFences);
            }
        });

        this.locationListener = new Subscriber<LocationResult>(new EventHandler<LocationResult>(this) {
            @Override
            public void onEvent(LocationResult lr) {
                GeofenceTracker.updateLocation(GeofenceTracker.this, lr);
            }
        });

        // Both callbacks end in exactly one sendResult. A session is classified in full, while an
        // error skips the session and starts at the fence check.
        this.resultListener = new Subscriber<Session2>(new GeofenceCallback(this) {
            @Override
            public void onResult(Session2 activityResult) {
                GeofenceTracker.handleResult(GeofenceTracker.this, activityResult);
            }

            @Override
            public void onError(ResultStatus err) {
                GeofenceTracker.refresh(GeofenceTracker.this);
            }
        });
    }

    public static void updateFenceState(GeofenceTracker geofenceTracker, TimedItems fences) {
        geofenceTracker.setFenceState(fences);
    }

    private void setFenceState(TimedItems fences) {
        this.fenceState = fences;
    }

    public static void updateLocation(GeofenceTracker geofenceTracker, LocationResult lr) {
        geofenceTracker.setLastLocation(lr);
    }

    private void setLastLocation(LocationResult lr) {
        // A null result keeps the previous transition instead of clearing it.
        if (lr != null) {
            this.lastTransition = TransitionState.from(lr.getTransition());
        }
    }

    public static void handleResult(GeofenceTracker tracker, Session2 result) {
        tracker.onResult(result);
    }

    public static void refresh(GeofenceTracker tracker) {
        tracker.reevaluate();
    }

    /**
     * Example: if the radius calculator returns 2, ActivityResult2(2, now) is sent and the fences
     * are not consulted; a return of 0 falls through to evaluateFences.
     */
    private void processResult(Session2 result) {
        ActionResult ir = result.getActionResult();
        int classification = radiusCalculator.calculate(ir);
        if (hasNonZeroStatus(classification)) {
            sendResult(new ActivityResult2(classification, settings.now()));
        } else {
            evaluateFences();
        }
    }

    private boolean hasNonZeroStatus(int status) {
        return status != 0;
    }

    private void sendResult(ActivityResult2 result) {
        super.sendResult(result);
    }

    private void onResult(Session2 result) {
        if (result != null) {
            processResult(result);
        } else {
            evaluateFences();
        }
    }

    /**
     * With no stored transition the class stays 0, so a result with class 0 is still sent.
     */
    private void evaluateLastLocation() {
        int cls = 0;
        if (lastTransition != null) {
            cls = transitionConverter.convert(lastTransition);
        }
        sendResult(new ActivityResult2(cls, settings.now()));
    }

    /**
     * Missing fence state and a zero classification from the cell records both fall back to the
     * last transition.
     */
    private void evaluateFences() {
        if (fenceState != null) {
            Collection<CellInfoRecord> snaps = fenceState.getItems();
            int cls = rangeChecker.classify(snaps);
            if (hasNonZeroStatus(cls)) {
                sendResult(new ActivityResult2(cls, settings.now()));
            } else {
                evaluateLastLocation();
            }
        } else {
            evaluateLastLocation();
        }
    }

    private void reevaluate() {
        evaluateFences();
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
    }

    @Override
    public void onStart() {
        // Listeners are registered before the location request is dispatched, so events that
        // arrive while the request runs are stored.
        EventDispatcher.register(TimedItems.class, fenceListener);
        EventDispatcher.register(LocationResult.class, locationListener);
        dispatchLocation(new LocationEvent2(resultListener));
    }


    @Override
    public void onPause() {}

    @Override
    public void onStop() {
        EventDispatcher.unregister(TimedItems.class, fenceListener);
        EventDispatcher.unregister(LocationResult.class, locationListener);
        // Clearing the state means a later start cannot classify with fences or a transition left
        // over from this run.
        lastTransition = null;
        fenceState = null;
        finish();
    }

    /**
     * Holds the context, dependencies, options and clock that the tracker constructor reads back
     * through the static getters. Context and dependencies are fixed at construction, while
     * options and clock come from chained setters.
     */
    public static class Builder {
        private final Context context;
        private final Dependencies dependencies;
        private Config options;
        private Clock clock;

        public Builder(Context context, Dependencies deps) {
            this.context = context;
            this.dependencies = deps;
        }

        public static Dependencies getDependencies(Builder builder) {
            return builder.dependencies;
        }

        public Builder setClock(Clock settings) {
            this.clock = settings;
            return this;
        }

        public Builder setOptions(Config options) {
            this.options = options;
            return this;
        }

        public static Config getOptions(Builder builder) {
            return builder.options;
        }

        public static Clock getClock(Builder builder) {
            return builder.clock;
        }

        public GeofenceTracker build() {
            return new GeofenceTracker(this);
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }
    }
}
