/*
 * Declares accessors through which other code obtains the program's shared components, on top of
 * what ComponentProvider already declares. Each implementation decides how every component is
 * built and whether repeated calls return the same instance.
 */
package com.alvotia.core;

public interface AppComponents extends ComponentProvider {
    EventQuery getEventQuery();
    TrackingManager getTrackingManager();
    HeartbeatManager getHeartbeatManager();
    ExperimentManager getExperimentManager();
    VisitManager getVisitManager();
    AlarmScheduler getAlarmScheduler();
    AsyncRunner getAsyncRunner();
    StateKeeper getStateKeeper();
    Reporter getReporter();
    SessionClient getSessionClient();
    FeatureValues getFeatureValues();
    SettingsSource getSettingsSource();
    LocationProvider3 getLocationProvider();
    ZoneCache getZoneCache();
    com.alvotia.core.MessageBus getMessageBus();
    QueueConsumer getQueueConsumer();
    EventSink getEventSink();
    ProcessInfo getProcessInfo();
    IntervalTracker getIntervalTracker();
    ValueReader getValueReader();
    com.alvotia.core.JobScheduler2 getJobScheduler();
    FlagStore getFlagStore();
    Registrable getRegistrable();
    BackgroundIo getBackgroundIo();
    Config getConfig();
    /**
     * Has the same return type as getValueReader but is a separate accessor, so an implementation
     * may hand out a different reader here.
     */
    ValueReader getSecondaryValueReader();
    com.alvotia.core.AppActionMonitor getAppActionMonitor();
    ScreenStateWatcher getScreenStateWatcher();
    KeyManager getKeyManager();
    DataRetention getDataRetention();
    JobAdapter getJobAdapter();
    GeofenceUpdater getGeofenceUpdater();
    com.alvotia.core.PermissionChecker getPermissionChecker();
    CollectorCallback getCollectorCallback();
    Store getStore();
    Dependencies getDependencies();
    Clock getClock();
}
