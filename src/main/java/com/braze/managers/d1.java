/*
 * Packs a call to one of thirty no-argument static methods on g, k, m and o into a Function0. The
 * index chosen at construction picks the target, and invoke returns that target's result.
 */
package com.braze.managers;

import kotlin.jvm.functions.Function0;

// Calls one of several argument-free static methods, chosen by the index given at construction.
public final class d1 implements Function0 {
    /**
     * Final and set only by the constructor, so repeated invoke calls on one instance reach the
     * same method.
     */
    public final int a;

    public d1(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 28 are explicit and every other value goes to o.g(). The index decides the
        // overload too: index 10 calls m.b(null), while index 14 calls the no-argument m.b().
        switch (this.a) {
            case 0:
                return g.e();
            case 1:
                return g.k();
            case 2:
                return g.c();
            case 3:
                return g.d();
            case 4:
                return g.b((c) null);
            case 5:
                return g.j();
            case 6:
                return g.h();
            case 7:
                return k.b();
            case 8:
                return k.c();
            case 9:
                return m.c();
            case 10:
                return m.b(null);
            case 11:
                return m.e();
            case 12:
                return m.f();
            case 13:
                return m.a();
            case 14:
                return m.b();
            case 15:
                return o.w();
            case 16:
                return o.t();
            case 17:
                return o.f();
            case 18:
                return o.e();
            case 19:
                return o.n();
            case 20:
                return o.k();
            case 21:
                return o.c();
            case 22:
                return o.z();
            case 23:
                return o.o();
            case 24:
                return o.h();
            case 25:
                return o.i();
            case 26:
                return o.j();
            case 27:
                return o.y();
            case 28:
                return o.s();
            default:
                return o.g();
        }
    }
}
