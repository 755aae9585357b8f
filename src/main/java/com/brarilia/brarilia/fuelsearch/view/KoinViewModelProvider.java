/*
 * Supplies objects from the activity's Koin scope as a Function0, so it can be passed wherever a
 * zero-argument factory is expected. The kind chosen at construction decides which type each
 * invoke resolves.
 */
package com.brarilia.brarilia.fuelsearch.view;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.fuelsearch.viewmodel.AmenitiesFilterViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class KoinViewModelProvider implements Function0 {

    public final int kind;

    public final MapFiltersActivity activity;

    public KoinViewModelProvider(MapFiltersActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke()  {
        // Kind 0 resolves AmenitiesFilterViewModel and any other kind resolves AnalyticsManager.
        // Both lookups pass a null qualifier and null parameters. The provider keeps no result, so
        // each call asks the scope again.
        switch (kind) {
            case 0 -> {
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity).get(Reflection.getOrCreateKotlinClass(AmenitiesFilterViewModel.class), null, null);
            }
            default -> {
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            }
        }
    }
}
