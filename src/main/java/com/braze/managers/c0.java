/*
 * Wraps a no-argument call as a Kotlin Function0 so it can be passed around and run later. The
 * single index field picks one of thirty targets, spread over BrazeGeofenceManager and classes a
 * through g, and invoke returns that target's result unchanged.
 */
package com.braze.managers;

import kotlin.jvm.functions.Function0;

// Calls one of several argument-free static methods, chosen by the index given at construction.
public final class c0 implements Function0 {
    /**
     * Set once in the constructor and final, so a given instance reaches the same target on every
     * invoke.
     */
    public final int a_3;

    public c0(int i) {
        this.a_3 = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indices 0 to 28 are matched explicitly; every other value, including 29 and any negative
        // number, falls through to g.g(). For example, new c0(12).invoke() returns b0.a(), and new
        // c0(13).invoke() returns b0.b().
        switch (this.a_3) {
            case 0:
                return BrazeGeofenceManager.h();
            case 1:
                return BrazeGeofenceManager.k();
            case 2:
                return BrazeGeofenceManager.v();
            case 3:
                return ((BrazeGeofenceManager.Companion) null).a();
            case 4:
                return ((BrazeGeofenceManager.Companion) null).b();
            case 5:
                return ((BrazeGeofenceManager.Companion) null).c();
            case 6:
                return a.b();
            case 7:
                return a0.e();
            case 8:
                return a0.c();
            case 9:
                return a0.d();
            case 10:
                return a0.b();
            case 11:
                return b.b();
            case 12:
                return b0.a();
            case 13:
                return b0.b();
            case 14:
                return e.b(null);
            case 15:
                return e0.b();
            case 16:
                return e0.d();
            case 17:
                return e0.g();
            case 18:
                return f.c(null);
            case 19:
                return f0.c();
            case 20:
                return f0.f();
            case 21:
                return f0.g();
            case 22:
                return f0.h();
            case 23:
                return f0.i();
            case 24:
                return f0.d();
            case 25:
                return f0.e();
            case 26:
                return f0.b();
            case 27:
                return f0.j();
            case 28:
                return f0.k();
            default:
                return g.g();
        }
    }
}
