package com.alvotia.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the SDK collects location now: starts from the stored setting (Alvotia.setLocationEnabled,
 * else the app's visits default). Turning it on schedules the periodic refresh, off cancels it.
 */
public class LocationCollectionSetting {
    private final Context context;
    private final AtomicBoolean enabled;

    public LocationCollectionSetting(Context context) {
        this.context = context;
        this.enabled = new AtomicBoolean(AlvotiaOptionsStore.getInstance(context).isVisitsEnabled());
    }

    public boolean isEnabled() {
        return enabled.get();
    }

    public void setEnabled(boolean value) {
        enabled.set(value);
        if (value) {
            ServiceLocator2.getTrackingService().scheduleRefresh();
        } else {
            AlarmScheduler.getInstance(context).removeAlarm(JobActions.LOCATION_REFRESH_ALARM_ID);
        }
    }
}
