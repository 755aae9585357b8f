package com.braze.managers;

import kotlin.jvm.functions.Function0;

// Calls one of t's static methods on the given model, chosen by index.
public final class n1 implements Function0 {
    public final int a;
    public final com.braze.models.n b;

    public n1(com.braze.models.n model, int i) {
        this.a = i;
        this.b = model;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 4 and anything outside 0 to 3 call t.a; every branch receives the model captured
        // at construction.
        switch (this.a) {
            case 0:
                return t.b(this.b);
            case 1:
                return t.e(this.b);
            case 2:
                return t.c(this.b);
            case 3:
                return t.d(this.b);
            default:
                return t.a(this.b);
        }
    }
}
