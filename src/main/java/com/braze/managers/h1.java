package com.braze.managers;

import kotlin.jvm.functions.Function0;

// Calls one of k's static methods with the given value and instance, chosen by index.
public final class h1 implements Function0 {
    public final int a;
    public final long b;
    public final k c;

    /**
     * The long comes first and the index last; both targets get the long before the instance.
     */
    public h1(long value, k owner, int i) {
        this.a = i;
        this.b = value;
        this.c = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any index other than 0 calls k.b.
        switch (this.a) {
            case 0:
                return k.a(this.b, this.c);
            default:
                return k.b(this.b, this.c);
        }
    }
}
