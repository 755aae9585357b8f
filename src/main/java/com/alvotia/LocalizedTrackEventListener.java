/*
 * Waits for SDK initialization and then tracks a localized event on the background pool; on
 * failure only a warning is logged and the event is not sent.
 */
package com.alvotia;

import com.alvotia.core.Logger2;
import com.alvotia.core.Scheduler;
import com.alvotia.core.SdkInitListener;
import com.alvotia.core.ThreadPools;

class LocalizedTrackEventListener implements SdkInitListener {
	final String eventName;
	final EventProperties properties;

	public LocalizedTrackEventListener(String eventName, EventProperties properties) {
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
		// The task reads eventName and properties back from this listener when it runs on the
		// background pool.
		Scheduler.getInstance().on(ThreadPools.getBackgroundPool())
				.execute(new LocalizedTrackEventTask(this)).start();
	}
}
