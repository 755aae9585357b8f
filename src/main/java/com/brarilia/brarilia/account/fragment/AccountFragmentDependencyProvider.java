/*
 * Supplies CarrierCollectorDialog's dependencies on demand. Id 0 returns the AnalyticsManager from
 * the dialog's Koin scope, and any other id returns the dialog itself.
 */
package com.brarilia.brarilia.account.fragment;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class AccountFragmentDependencyProvider implements Function0 {
    public final CarrierCollectorDialog fragment;
    /**
     * Fixed at construction, so one instance always returns the same kind of value.
     */
    public final int $id$;

    public AccountFragmentDependencyProvider(CarrierCollectorDialog carrierCollectorDialog, int i) {
        this.$id$ = i;
        this.fragment = carrierCollectorDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id$) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            default:
                return this.fragment;
        }
    }
}
