package com.alvotia.core;

/** Told how an SDK start-up request ended; onInstallationId may come first, with the id. */
public interface SdkInitListener {
    void onSuccess();

    void onFailure();

    void onInstallationId(String installationId);
}
