package com.braze.managers;

import kotlin.jvm.functions.Function0;

// Calls one of two static methods on the given event, chosen by index.
public final class z0 implements Function0 {
    public final int a;
    public final com.braze.events.internal.o b;

    public z0(com.braze.events.internal.o event, int i) {
        this.a = i;
        this.b = event;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 calls a0.a and any other index the request framework's g.a, both with the stored
        // event.
        switch (this.a) {
            case 0:
                return a0.a(this.b);
            default:
                return com.braze.requests.framework.g.a(this.b);
        }
    }
}
