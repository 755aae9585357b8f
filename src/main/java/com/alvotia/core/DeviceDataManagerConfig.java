package com.alvotia.core;

import java.util.concurrent.TimeUnit;

/**
 * Settings for the persisted scheduled job that collects device data, with its request, retry and
 * fallback timing.
 */
public class DeviceDataManagerConfig {

    public static final String requestTag = "[Device Data Manager Request]";
    public static final String retryRequestTag = "[Device Data Manager Retry Request]";
    private static final int maxRetries = 5;

    private static final long dayMillis = TimeUnit.DAYS.toMillis(1);
    private static final long requestDelayMillis = TimeUnit.HOURS.toMillis(2);
    private static final long retryDelayMillis = TimeUnit.HOURS.toMillis(4);
    private static final long fallbackDelayMillis = TimeUnit.HOURS.toMillis(2);

    public static String serviceName = "DeviceDataManager";

    public static ScheduledRequest buildRequest(Config config) {
        return new ScheduledRequest.Builder()
                .setJobName(ScheduledActions.DeviceData.jobName())
                .setRequestTag(requestTag)
                .setRequestAction(ScheduledActions.DeviceData.requestAction())
                .setInterval(resolveInterval(config))
                .setRetryDelay(retryDelayMillis)
                .setPeriodicAction(ScheduledActions.DeviceData.periodicAction())
                .setRetryTag(retryRequestTag)
                .setRetryAction(ScheduledActions.DeviceData.retryAction())
                .setMaxRetries(maxRetries)
                .setFallbackDelay(fallbackDelayMillis)
                .setPersisted(true)
                .build();
    }

    /**
     * The configured interval defaults to one day and never drops below two hours. For example, a
     * configured 30 minutes yields 2 hours.
     */
    private static long resolveInterval(Config config) {
        return Math.max(config.getLong(ConfigKeys.DEVICE_DATA_INTERVAL, dayMillis), requestDelayMillis);
    }
}
