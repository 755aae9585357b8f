/*
 * A zero-argument function whose invoke() looks up one of two dependencies in the Koin scope of
 * the LocationSearchActivity it was built with. The int passed to the constructor picks the
 * lookup: 0 yields the LocationSearchViewModel, and any other value yields the AnalyticsManager.
 * Nothing is cached here, so every call does its own lookup.
 */
package com.brarilia.brarilia.location;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.location.viewmodel.LocationSearchViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the location search view model or the analytics manager via Koin.
 */
public final class LocationViewModelProvider implements Function0 {
    /**
     * Selects which dependency invoke() resolves.
     */
    public final int switchingField;
    public final LocationSearchActivity parent;

    public LocationViewModelProvider(LocationSearchActivity locationSearchActivity, int i) {
        this.switchingField = i;
        this.parent = locationSearchActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.switchingField) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.parent)
                        .get(Reflection.getOrCreateKotlinClass(LocationSearchViewModel.class), null, null);
            // Every value other than 0 lands here, so 1 and 7 alike resolve the analytics manager.
            default:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.parent)
                        .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
        }
    }
}
