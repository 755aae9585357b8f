package com.braze.managers;

import kotlin.jvm.functions.Function0;

// Calls one of e0's static methods, chosen by the index given at construction.
public final class a1 implements Function0 {
    public final int a;
    public final e0 b;

    public a1(e0 owner, int i) {
        this.a = i;
        this.b = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 runs e0.b; every other value, negatives included, falls through to e0.a with the
        // same owner.
        switch (this.a) {
            case 0:
                return e0.b(this.b);
            default:
                return e0.a(this.b);
        }
    }
}
