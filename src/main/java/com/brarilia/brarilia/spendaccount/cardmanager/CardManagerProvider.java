/*
 * Same index-based selection as the manual-pay provider, but for an AutoPayFragment: 0 gives the
 * AnalyticsManager from its Koin scope, and anything else gives the fragment.
 */
package com.brarilia.brarilia.spendaccount.cardmanager;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class CardManagerProvider implements Function0 {
    public final AutoPayFragment screen;
    public final int i;

    public CardManagerProvider(AutoPayFragment autoPayFragment, int i) {
        this.i = i;
        this.screen = autoPayFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                // Each call performs a fresh scope lookup; nothing is cached in this object.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.screen).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            default:
                return this.screen;
        }
    }
}
