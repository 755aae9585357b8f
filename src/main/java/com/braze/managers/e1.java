package com.braze.managers;

import com.braze.models.Banner;

import kotlin.jvm.functions.Function0;

// Calls one of g's static methods on the given banner, chosen by index.
public final class e1 implements Function0 {
    public final int a;
    public final Banner b;

    public e1(Banner banner, int i) {
        this.a = i;
        this.b = banner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only index 0 calls g.c; every other index calls g.d with the same banner.
        switch (this.a) {
            case 0:
                return g.c(this.b);
            default:
                return g.d(this.b);
        }
    }
}
