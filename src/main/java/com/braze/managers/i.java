package com.braze.managers;

import com.braze.models.BrazeGeofence;

import kotlin.jvm.functions.Function0;

// Calls one of two static methods on the given geofence, chosen by index.
public final class i implements Function0 {
    public final int a;
    public final BrazeGeofence b;

    public i(BrazeGeofence geofence, int i) {
        this.a = i;
        this.b = geofence;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 goes to BrazeGeofenceManager.m, any other to com.braze.storage.o0.a; both
        // receive the geofence held since construction.
        switch (this.a) {
            case 0:
                return BrazeGeofenceManager.m(this.b);
            default:
                return com.braze.storage.o0.a(this.b);
        }
    }
}
