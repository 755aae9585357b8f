package com.braze.managers;

import com.braze.events.IEventSubscriber;

// Forwards an event to the w0 handler matching the index given at construction.
public final class o1 implements IEventSubscriber {
    public final int a;
    public final w0 b;

    public o1(w0 owner, int i) {
        this.a = i;
        this.b = owner;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object event) {
        // Index 0 expects a q event and any other index a t event; a non-null event of the other
        // type throws ClassCastException.
        switch (this.a) {
            case 0:
                w0.a(this.b, (com.braze.events.internal.q) event);
                return;
            default:
                w0.a(this.b, (com.braze.events.internal.t) event);
                return;
        }
    }
}
