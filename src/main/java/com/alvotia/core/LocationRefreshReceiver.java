package com.alvotia.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the location-refresh alarm and refreshes on the SDK's background pool. */
public class LocationRefreshReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SdkFlags.isEnabled() || !JobActions.REFRESH_LOCATION.equals(intent.getAction())) {
            return;
        }
        ContextHolder.init(context);
        final PendingResult result = goAsync();
        Scheduler.getInstance().on(ThreadPools.getBackgroundPool()).execute(new VoidAction() {
            @Override
            public void execute() {
                try {
                    JobActions.run(JobActions.REFRESH_LOCATION);
                } finally {
                    if (result != null) {
                        result.finish();
                    }
                }
            }
        }).start();
    }
}
