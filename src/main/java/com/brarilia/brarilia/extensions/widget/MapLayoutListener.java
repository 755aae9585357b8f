/*
 * Runs a callback once, as soon as a MapView has a non-zero width and height. It checks the size
 * on each global layout pass and unregisters itself when the size is set, so later passes are
 * ignored.
 */
package com.brarilia.brarilia.extensions.widget;

import android.view.ViewTreeObserver;

import com.google.android.gms.maps.MapView;
import com.brarilia.brarilia.fuelcodes.ScreenActionFunction;

public final class MapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ScreenActionFunction callback;
    public final MapView mapView;

    public MapLayoutListener(MapView mapView, ScreenActionFunction screenActionFunction) {
        this.mapView = mapView;
        this.callback = screenActionFunction;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        MapView view = this.mapView;
        // Wait until the map has been measured before running the callback once
        if (view.getWidth() != 0 && view.getHeight() != 0) {
            // Unregistering before the callback also keeps it from running twice if the callback
            // itself causes another layout.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.callback.invoke();
        }
    }
}
