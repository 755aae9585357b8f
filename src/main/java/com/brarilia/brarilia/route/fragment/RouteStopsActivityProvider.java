/*
 * Supplier that returns the host activity of a route stops fragment; all three kind branches run
 * the same call, so kind never changes the result. requireActivity throws IllegalStateException if
 * the fragment is not attached when invoke runs.
 */
package com.brarilia.brarilia.route.fragment;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

public final class RouteStopsActivityProvider implements Function0<FragmentActivity> {
    public final int kind;
    public final RouteStopsFragment fragment;

    public RouteStopsActivityProvider(RouteStopsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        switch (kind) {
            case 0:
                return fragment.requireActivity();
            case 1:
                return fragment.requireActivity();
            default:
                return fragment.requireActivity();
        }
    }
}
