package com.alvotia.core;

import android.os.Looper;

public final class Loopers {
    private Loopers() {
    }

    public static Looper mainLooper() {
        return Looper.getMainLooper();
    }
}
