/*
 * Resolves dependencies for an MsaStatementsFragment from its Koin scope: index 0 yields a
 * StatementsViewModel and any other index an AnalyticsManager.
 */
package com.brarilia.brarilia.spendaccount.accountmanager;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.spendaccount.viewModel.StatementsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class MsaStatementsProvider implements Function0 {
    public final MsaStatementsFragment fragment;
    public final int i;

    public MsaStatementsProvider(MsaStatementsFragment msaStatementsFragment, int i) {
        this.i = i;
        this.fragment = msaStatementsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                // StatementsViewModel comes from a plain scope get here, not resolveViewModel, so
                // this call does not place it in the fragment's ViewModelStore.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(StatementsViewModel.class), null, null);
            default:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
        }
    }
}
