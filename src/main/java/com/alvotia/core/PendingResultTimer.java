/*
 * Keeps a broadcast's PendingResult and finishes it, either when finishResult is called or when a
 * 7 second timeout set by scheduleTimeout fires on its own single-thread scheduler. With a null
 * pending result, both methods do nothing.
 */
package com.alvotia.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.concurrent.TimeUnit;

public class PendingResultTimer {

	/**
	 * 7 seconds, which is 7000 ms.
	 */
	public static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(7);

	private static final String TAG = AlvotiaLog.tagForClass(PendingResultTimer.class);

	private final String name;
	private final PendingResultHolder pendingResult;
	private final Context appContext;
	public ScheduledExecutorService executor;

	public void finishResult() {
		if (pendingResult != null) {
			pendingResult.finish();
			// Shutting down lets the scheduler's thread end once its queued work is done.
			executor.shutdown();
		}
	}

	public PendingResultTimer(Context appContext, String name, BroadcastReceiver.PendingResult pendingResult) {
		// A null pending result stays null, and both public methods check for that.
		this.pendingResult = pendingResult != null ? new PendingResultHolder(pendingResult) : null;
		this.appContext = appContext.getApplicationContext();
		this.name = name;
		this.executor = Executors.newSingleThreadScheduledExecutor();
	}

	public void scheduleTimeout() {
		if (pendingResult == null) return;

		executor.schedule(new Runnable() {

			@Override
			public void run() {
				pendingResult.finish();
			}
		}, TIMEOUT_MS, TimeUnit.MILLISECONDS);
	}
}
