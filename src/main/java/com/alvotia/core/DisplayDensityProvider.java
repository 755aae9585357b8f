/*
 * Supplies the display density from the application context's resources. The value is read on
 * first use and cached in an AtomicReference, so later calls and other threads reuse it.
 */
package com.alvotia.core;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.concurrent.atomic.AtomicReference;

public class DisplayDensityProvider implements DensityProvider {

	private final Context context;
	private final AtomicReference<Float> cachedDensity;

	@Override
	public float getDensity() {
		// A null reference means no density has been cached yet.
		Float density = cachedDensity.get();
		if (density == null) {
			AtomicReference<Float> densityCache = this.cachedDensity;
			DisplayMetrics metrics = getDisplayMetrics2(context);
			Float value = metrics.density;
			// Another thread may have stored the density first; keep whichever won.
			while (!densityCache.compareAndSet(null, value)) {
				if (densityCache.get() != null) {
					break;
				}
			}
			// Re-reading the reference returns the stored value, whether this thread or another
			// one stored it, so every caller gets the same density.
			density = cachedDensity.get();
		}
		return density;
	}

	private DisplayMetrics getDisplayMetrics2(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	public DisplayDensityProvider(Context context) {
		// Holding the application context, not the one passed in, keeps a short-lived context such
		// as an Activity from being retained.
		this.context = context.getApplicationContext();
		this.cachedDensity = new AtomicReference<>();
	}
}
