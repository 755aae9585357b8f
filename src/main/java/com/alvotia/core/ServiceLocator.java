package com.alvotia.core;

public interface ServiceLocator extends ComponentProvider {

    Refreshable getRefreshable();

    CachedSetSource getCachedSetSource();

    TaskRunner getTaskRunner();

    ConnectivityService getConnectivityService();

    LocationStorage getLocationStorage();

    BackgroundScheduler getBackgroundScheduler();

    VisitTracker getVisitTracker();

    LocationFilter getLocationFilter();

    MetricsService getMetricsService();

    TrackingService getTrackingService();

    BatteryMonitor getBatteryMonitor();

    LastLocationProvider getLastLocationProvider();

    TimeProvider getTimeProvider();

    AppLifecycleService getAppLifecycleService();

    LocationSource getLocationSource();

    KeyValueStore getKeyValueStore();

    DiagnosticsService getDiagnosticsService();

    ConsentService getConsentService();

    GeofenceService getGeofenceService();

    OnlineStatusService getOnlineStatusService();

    PushService getPushService();

    LocationProvider4 getLocationProvider4();

    LogService getLogService();

    DeviceInfoService getDeviceInfoService();

    GuardService getGuardService();

    MessageQueue getMessageQueue();

    SyncService getSyncService();

    CacheService getCacheService();
}
