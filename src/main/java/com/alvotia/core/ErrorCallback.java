package com.alvotia.core;

/** Gets an error a background task could not handle. */
public interface ErrorCallback {
    void onError(Throwable exception);
}
