/*
 * Lazily supplies values tied to a cancellation reason fragment. Code 0 resolves AnalyticsManager
 * from the fragment's Koin scope, and any other code returns the fragment itself.
 */
package com.brarilia.brarilia.checkout.fragment;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class AnalyticsProvider implements Function0 {
    public final int onClick;
    public final CancellationReasonFragment writePatch;

    public AnalyticsProvider(CancellationReasonFragment cancellationReasonFragment, int i) {
        this.onClick = i;
        this.writePatch = cancellationReasonFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.onClick) {
            case 0:
                // The manager is looked up again on every call, with no qualifier and no
                // parameters.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.writePatch).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            default:
                return this.writePatch;
        }
    }
}
