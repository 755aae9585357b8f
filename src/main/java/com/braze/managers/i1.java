/*
 * Binds one o instance and an index into a Function0; invoke passes that instance to the o static
 * method the index selects and returns the result.
 */
package com.braze.managers;

import kotlin.jvm.functions.Function0;

// Calls one of o's static methods on the given instance, chosen by index.
public final class i1 implements Function0 {
    public final int a;
    public final o b;

    public i1(o owner, int i) {
        this.a = i;
        this.b = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indices 0 to 5 are matched by number and every other index calls o.a. Note that index 0
        // calls o.g, not o.a.
        switch (this.a) {
            case 0:
                return o.g(this.b);
            case 1:
                return o.c(this.b);
            case 2:
                return o.b(this.b);
            case 3:
                return o.f(this.b);
            case 4:
                return o.e(this.b);
            case 5:
                return o.d(this.b);
            default:
                return o.a(this.b);
        }
    }
}
