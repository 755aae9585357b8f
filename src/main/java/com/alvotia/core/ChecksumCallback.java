package com.alvotia.core;

/** Gets the app's APK SHA-256 checksum (hex), or null when the platform gives none. */
public interface ChecksumCallback {
    void onResult(String sha256);
}
