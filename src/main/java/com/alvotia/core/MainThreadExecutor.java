/*
 * Runs tasks on the main looper. A task marked immediate and posted from the main thread runs at
 * once; every other task is queued with the options' delay.
 */
package com.alvotia.core;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor implements Executor2 {

	private final Handler handler;

	public MainThreadExecutor() {
		this.handler = new Handler(Loopers.mainLooper());
	}

	@Override
	public void post(Runnable command) {
		post(command, new PostOptions());
	}

	@Override
	public void post(Runnable command, PostOptions options) {
		if (options.isImmediate() && isMainThread()) {
			command.run();
		} else {
			handler.postDelayed(command, options.getDelayMillis());
		}
	}

	private boolean isMainThread() {
		// Looper.myLooper() is null on a thread without a looper, so such threads count as not
		// main.
		return Loopers.mainLooper().equals(Looper.myLooper());
	}
}
