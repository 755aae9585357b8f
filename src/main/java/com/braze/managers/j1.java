/*
 * Wraps a no-argument static call in a Function0. The index fixed at construction chooses among
 * thirty targets spread over o, p, p0, q, r, r0, s, t, u, v, w0, x and x0. Invoke runs the chosen
 * target each time it is called and returns its result.
 */
package com.braze.managers;

import kotlin.jvm.functions.Function0;

// Calls one of several argument-free static methods, chosen by the index given at construction.
public final class j1 implements Function0 {
    /**
     * Never reassigned, so one instance always maps to one target method.
     */
    public final int a;

    public j1(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values 0 to 28 are matched directly; everything else, negatives included, calls x0.b().
        // For example, index 9 calls r0.a() and index 10 calls r0.b(). Index 28 calls x0.a(),
        // while index 29 or 100 reaches x0.b().
        switch (this.a) {
            case 0:
                return o.v();
            case 1:
                return o.q();
            case 2:
                return o.a();
            case 3:
                return o.m();
            case 4:
                return p.c();
            case 5:
                return p.d();
            case 6:
                return p0.a();
            case 7:
                return q.a();
            case 8:
                return r.a();
            case 9:
                return r0.a();
            case 10:
                return r0.b();
            case 11:
                return s.a();
            case 12:
                return t.m();
            case 13:
                return t.e();
            case 14:
                return t.j();
            case 15:
                return t.b();
            case 16:
                return t.c();
            case 17:
                return u.a();
            case 18:
                return v.i();
            case 19:
                return v.g();
            case 20:
                return v.a();
            case 21:
                return w0.j();
            case 22:
                return w0.h();
            case 23:
                return w0.d();
            case 24:
                return w0.e();
            case 25:
                return w0.f();
            case 26:
                return w0.b();
            case 27:
                return x.a();
            case 28:
                return x0.a();
            default:
                return x0.b();
        }
    }
}
