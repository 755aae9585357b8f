/*
 * Adapts g's event handlers to the IEventSubscriber interface. Each instance binds one g owner and
 * an index, and trigger casts the event to the type that index expects, then calls the matching
 * g.a overload with the owner.
 */
package com.braze.managers;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.events.IEventSubscriber;

// Forwards an event to the g handler matching the index given at construction.
public final class c1 implements IEventSubscriber {
    public final int a;
    public final g b;

    public c1(g owner, int i) {
        this.a = i;
        this.b = owner;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object event) {
        // Index 3 expects a BrazeUserChangeEvent, and any index outside 0 to 3 takes the d branch.
        // A non-null event of the wrong type fails the cast with ClassCastException.
        switch (this.a) {
            case 0:
                g.a(this.b, (com.braze.events.internal.q) event);
                return;
            case 1:
                g.a(this.b, (com.braze.events.internal.c) event);
                return;
            case 2:
                g.a(this.b, (com.braze.events.internal.b) event);
                return;
            case 3:
                g.a(this.b, (BrazeUserChangeEvent) event);
                return;
            default:
                g.a(this.b, (com.braze.events.internal.d) event);
                return;
        }
    }
}
