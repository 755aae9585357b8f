/*
 * Undoes the per-view hooks for one view when it detaches. It unregisters itself, removes the r2
 * pre-draw listener from the detaching view's tree observer, and drops the key from the map in
 * field a of c.
 */
package com.amplitude;

import android.view.View;

/**
 * Attach listener to clean up pre-draw listener when view is detached.
 */
public final class y2 implements View.OnAttachStateChangeListener {

    public final View a;
    public final r2 b;
    public final androidx.lifecycle.viewmodel.e c;
    public final int d;

    public y2(View view, r2 preDrawListener, androidx.lifecycle.viewmodel.e store, int key) {
        this.a = view;
        this.b = preDrawListener;
        this.c = store;
        this.d = key;
    }

    /**
     * Attaching does nothing, so the listener stays registered until the first detach.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        this.a.removeOnAttachStateChangeListener(this);
        v.getViewTreeObserver().removeOnPreDrawListener(this.b);
        this.c.a.remove(Integer.valueOf(this.d));
    }
}
