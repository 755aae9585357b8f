/*
 * Runs a TrackEventTask on the background pool once SDK initialization succeeds and logs the
 * outcome; on failure only a warning is logged.
 */
package com.alvotia;

import com.alvotia.core.EventLogErrorHandler;
import com.alvotia.core.Logger2;
import com.alvotia.core.Scheduler;
import com.alvotia.core.SdkInitListener;
import com.alvotia.core.ThreadPools;
import com.alvotia.core.VoidAction;

class TrackEventListener implements SdkInitListener {

	final String eventName;
	final EventProperties properties;

	public TrackEventListener(String eventName, EventProperties properties) {
		this.eventName = eventName;
		this.properties = properties;
	}

	@Override
	public void onInstallationId(String installationId) {
    }

	@Override
	public void onFailure() {
		Logger2.warn("SDK initialization unsuccessful. Check the logs for more details.");
	}

	@Override
	public void onSuccess() {
		// Task errors go to EventLogErrorHandler.HANDLER rather than back to the caller.
		Scheduler.getInstance().on(ThreadPools.getBackgroundPool())
			.execute(new TrackEventTask(this))
				.onSuccess(new VoidAction() {
				@Override
				public void execute() {
					// Properties are appended through EventProperties.toString and print as null
					// when none were given.
					Logger2.logEvent("Event logged successfully: " +
							eventName + " " + properties, true);
				}
			})
			.onError(EventLogErrorHandler.HANDLER)
			.start();
	}
}
