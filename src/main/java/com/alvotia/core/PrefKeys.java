package com.alvotia.core;

/** Keys inside the SDK's preference entries. */
public final class PrefKeys {
    /** The region's stored preferences; its presence tells which region's SDK ran before. */
    public static final String PREFS_KEY = "prefs";

    private PrefKeys() {
    }
}
