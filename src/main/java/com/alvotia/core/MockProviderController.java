package com.alvotia.core;

/** Adds and removes test location providers, to tell whether mock locations are allowed. */
public interface MockProviderController {
    void addMockProvider(String provider);

    void removeMockProvider(String provider);
}
