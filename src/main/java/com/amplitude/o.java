/*
 * Drops a view id from one of two maps when the view detaches, with the map chosen by the tag in
 * a. Tag 0 removes the id from the LinkedHashMap of an s. Any other tag removes it from the lazily
 * held map in the cache of a u3. When that map empties, the o0 counter is set to 10, so the next
 * o0.a() returns 11.
 */
package com.amplitude;

import android.view.View;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Removes a view's registry entry once the view is detached from its window.
 */
public final class o implements View.OnAttachStateChangeListener {

    public final int a;
    public final View b;
    public final Object d;
    public final int c;

    public o(View view, int id, int tag, Object obj) {
        this.a = tag;
        this.b = view;
        this.d = obj;
        this.c = id;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        switch (this.a) {
            default:
                break;
        }
    }

    private final void a(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        switch (this.a) {
            case 0:
                // The listener unregisters itself first, so each instance performs its removal for
                // one detach only.
                this.b.removeOnAttachStateChangeListener(this);
                ((s) this.d).a.remove(Integer.valueOf(this.c));
                break;
            default:
                this.b.removeOnAttachStateChangeListener(this);
                j cache = ((u3) this.d).b;
                ((Map) cache.g.getValue()).remove(Integer.valueOf(this.c));
                // With no views left, the shared counter is reset.
                if (((Map) cache.g.getValue()).isEmpty()) {
                    ((AtomicInteger) o0.a.getValue()).set(10);
                }
                break;
        }
    }

    private final void b(View view) {
    }
}
