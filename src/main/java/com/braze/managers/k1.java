package com.braze.managers;

import com.braze.events.IEventSubscriber;

// Forwards an event to the o handler matching the index given at construction.
public final class k1 implements IEventSubscriber {
    public final int a;
    public final o b;

    public k1(o owner, int i) {
        this.a = i;
        this.b = owner;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object event) {
        // Indices 1 and above cast to u and v, and a mismatched non-null event throws
        // ClassCastException. Index 0 casts to s.
        switch (this.a) {
            case 0:
                // The event is cast to s and passed on.
                o.a(this.b, (com.braze.events.internal.s) event);
                return;
            case 1:
                o.a(this.b, (com.braze.events.internal.u) event);
                return;
            default:
                o.a(this.b, (com.braze.events.internal.v) event);
                return;
        }
    }
}
