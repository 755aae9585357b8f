/*
 * Lets one class stand for five e0 event handlers. The owner and an index are fixed at
 * construction, and each trigger casts the incoming event to the type that index expects, then
 * passes it with the owner to the matching e0.a overload.
 */
package com.braze.managers;

import com.braze.events.IEventSubscriber;

// Forwards an event to the e0 handler matching the index given at construction.
public final class b1 implements IEventSubscriber {
    public final int a;
    public final e0 b;

    public b1(e0 owner, int i) {
        this.a = i;
        this.b = owner;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object event) {
        // Any index other than 0 to 3, negative included, takes the d branch. A non-null event of
        // the wrong type fails its cast with ClassCastException.
        switch (this.a) {
            case 0:
                e0.a(this.b, (com.braze.events.internal.r) event);
                return;
            case 1:
                e0.a(this.b, (com.braze.events.internal.q) event);
                return;
            case 2:
                e0.a(this.b, (com.braze.events.internal.k) event);
                return;
            case 3:
                e0.a(this.b, (com.braze.events.internal.j) event);
                return;
            default:
                e0.a(this.b, (com.braze.events.internal.d) event);
                return;
        }
    }
}
