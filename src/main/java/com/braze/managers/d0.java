/*
 * Routes events to a0. The owner and index are fixed when the subscriber is built, and each
 * trigger casts the event to the index's expected type and calls the matching a0.a overload with
 * the owner.
 */
package com.braze.managers;

import com.braze.events.IEventSubscriber;

// Forwards an event to the a0 handler matching the index given at construction.
public final class d0 implements IEventSubscriber {
    public final int a;
    public final a0 b;

    public d0(a0 owner, int i) {
        this.a = i;
        this.b = owner;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object event) {
        // Indices 0 to 2 take the internal a0, b0 and o event types. Anything else is cast to h,
        // so an event of another type throws ClassCastException.
        switch (this.a) {
            case 0:
                a0.a(this.b, (com.braze.events.internal.a0) event);
                return;
            case 1:
                a0.a(this.b, (com.braze.events.internal.b0) event);
                return;
            case 2:
                a0.a(this.b, (com.braze.events.internal.o) event);
                return;
            default:
                a0.a(this.b, (com.braze.events.internal.h) event);
                return;
        }
    }
}
