package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

import java.util.List;

/**
 * The SDK's one module. On start it reloads the stored alarms and jobs, lets alarms wake the device
 * if the app allows background wake-ups, keeps the location refresh going while collection is on,
 * and schedules an upload for events left from an earlier run.
 */
public final class CoreModule extends Module implements ModuleInitializer {
    public static final CoreModule INSTANCE = new CoreModule();

    private CoreModule() {
        super("core");
    }

    @Override
    public void onSyncInit(Context context, AlvotiaOptions options) {
        ContextHolder.init(context);
        AlarmScheduler.getInstance(context).reloadAlarms();
        AlarmScheduler.getInstance(context).setEnabled(options != null && options.isBackgroundWakeupEnabled());
        JobScheduleManager.getInstance(context).loadState();
    }

    @Override
    public void onAsyncInit(Context context, AlvotiaOptions options) {
        if (ServiceLocator2.getLocationCollectionSetting().isEnabled()) {
            ServiceLocator2.getTrackingService().scheduleRefresh();
        }
        List<ConfigSnapshot> pending = EventQueue.get(context).getAllEvents();
        if (pending != null && !pending.isEmpty()) {
            JobActions.scheduleUpload(context);
        }
    }
}
