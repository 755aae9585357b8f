package com.alvotia.core;

/** Packages the SDK compares the device against. */
public final class KnownPackages {
    /** Present on every Android device; its signature tells platform builds apart. */
    public static final String REFERENCE = "android";

    private KnownPackages() {
    }
}
