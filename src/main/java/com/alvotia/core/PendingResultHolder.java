package com.alvotia.core;

import android.content.BroadcastReceiver;

/** A receiver's pending result, finished at most once (by the work or by the timeout). */
public class PendingResultHolder {
    private BroadcastReceiver.PendingResult pendingResult;

    public PendingResultHolder(BroadcastReceiver.PendingResult pendingResult) {
        this.pendingResult = pendingResult;
    }

    public synchronized void finish() {
        if (pendingResult != null) {
            pendingResult.finish();
            pendingResult = null;
        }
    }
}
