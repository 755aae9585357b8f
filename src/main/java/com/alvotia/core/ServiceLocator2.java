package com.alvotia.core;

/** The services behind location, uploads and the SDK's own task logging. */
public final class ServiceLocator2 {
    private static TrackingService trackingService;
    private static NetworkService networkService;
    private static LocationCollectionSetting locationCollectionSetting;
    private static HttpService httpService;
    private static EventLogger eventLogger;

    private ServiceLocator2() {
    }

    public static synchronized TrackingService getTrackingService() {
        if (trackingService == null) trackingService = new TrackingService(ContextHolder.get());
        return trackingService;
    }

    public static synchronized NetworkService getNetworkService() {
        if (networkService == null) networkService = new NetworkService(ContextHolder.get());
        return networkService;
    }

    public static synchronized LocationCollectionSetting getLocationCollectionSetting() {
        if (locationCollectionSetting == null) {
            locationCollectionSetting = new LocationCollectionSetting(ContextHolder.get());
        }
        return locationCollectionSetting;
    }

    public static synchronized HttpService getHttpService() {
        if (httpService == null) httpService = new HttpService(ContextHolder.get());
        return httpService;
    }

    public static synchronized EventLogger getEventLogger() {
        if (eventLogger == null) eventLogger = new EventLogger();
        return eventLogger;
    }
}
