package com.alvotia.core;

import android.os.Handler;
import android.os.Looper;

import com.alvotia.AlvotiaListener;
import com.alvotia.Result;

/** Hands an installation id to the app's listener on the main thread; a null id is a failure. */
public class InstallationIdResultTask {
    private final AlvotiaListener<String> listener;

    @SuppressWarnings("unchecked")
    public InstallationIdResultTask(AlvotiaListener listener) {
        this.listener = listener;
    }

    public void deliver(final String installationId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(new Result<>(installationId != null, installationId));
            }
        });
    }
}
