/*
 * Bridges SDK initialization callbacks to a caller's AlvotiaListener, posting results to the main
 * thread.
 */
package com.alvotia;

import com.alvotia.core.InstallationIdResultTask;
import com.alvotia.core.CoreServices;
import com.alvotia.core.Logger2;
import com.alvotia.core.SdkInitListener;

class InstallationIdListener implements SdkInitListener {

	public final boolean persist;
	public final AlvotiaListener listener;

	public InstallationIdListener(boolean persist, AlvotiaListener listener) {
		this.persist = persist;
		this.listener = listener;
	}

	@Override
	public void onFailure() {
		Logger2.warn("SDK initialization unsuccessful. Check the logs for more details.");

		Alvotia.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				listener.onResult(new Result<String>(false, null));
			}
		});
	}

	@Override
	public void onInstallationId(final String installationId) {
		// The id is handed to InstallationIdFailureRunnable together with this listener and run on
		// the main thread.
		Alvotia.runOnMainThread(new InstallationIdFailureRunnable(this, installationId));
	}

	@Override
	public void onSuccess() {
		// Only when persist is set does success issue an installation id request, passing the same
		// listener to its result task.
		if(persist){
			CoreServices.getInstallationService()
					.requestInstallationId(new InstallationIdResultTask(listener));
		}
	}
}
