/*
 * Captures three long values and an index so a later invoke can call either p.a or
 * com.braze.triggers.managers.c.a with them in constructor order.
 */
package com.braze.managers;

import kotlin.jvm.functions.Function0;

// Calls one of two static methods with the three given values, chosen by index.
public final class l1 implements Function0 {
    public final int a;
    public final long b;
    public final long c_2;
    public final long d;

    public l1(long first, long second, long third, int i) {
        this.a = i;
        this.b = first;
        this.c_2 = second;
        this.d = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The fields are copied into locals first. Both targets take them as first, second, third,
        // matching the constructor's parameter order. Index 0 selects p.a, and any other index
        // selects the triggers version.
        int index = this.a;
        long second = this.c_2;
        long third = this.d;
        long first = this.b;
        switch (index) {
            case 0:
                return p.a(first, second, third);
            default:
                return com.braze.triggers.managers.c.a(first, second, third);
        }
    }
}
