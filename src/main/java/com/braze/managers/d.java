/*
 * Binds one BrazeGeofenceManager and an index into a Function0, so invoke later calls the chosen
 * static method with that manager and returns its result.
 */
package com.braze.managers;

import kotlin.jvm.functions.Function0;

// Calls one of BrazeGeofenceManager's static methods on the given manager, chosen by index.
public final class d implements Function0 {
    public final int a;
    public final BrazeGeofenceManager b;

    public d(BrazeGeofenceManager manager, int i) {
        this.a = i;
        this.b = manager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0, 1 and 2 are named; every other index, negative included, calls u.
        switch (this.a) {
            case 0:
                return BrazeGeofenceManager.q(this.b);
            case 1:
                return BrazeGeofenceManager.a(this.b);
            case 2:
                return BrazeGeofenceManager.s(this.b);
            default:
                return BrazeGeofenceManager.u(this.b);
        }
    }
}
