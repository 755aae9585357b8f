/*
 * Supplies dependencies for an MsaCardManagerActivity: index 0 returns the AnalyticsManager from
 * the activity's Koin scope, and any other index resolves a CardDataViewModel through the
 * activity's ViewModelStore and default creation extras.
 */
package com.brarilia.brarilia.spendaccount.cardmanager;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.spendaccount.viewModel.CardDataViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class MsaCardManagerViewModelProvider implements Function0 {
    public final MsaCardManagerActivity activity;
    /**
     * Any value other than 0 selects the view-model branch.
     */
    public final int i;

    public MsaCardManagerViewModelProvider(MsaCardManagerActivity msaCardManagerActivity, int i) {
        this.i = i;
        this.activity = msaCardManagerActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            default:
                MsaCardManagerActivity msaCardManagerActivity = this.activity;
                // Because it is keyed in the activity's ViewModelStore, repeated invocations for
                // the same activity get the stored instance, which survives configuration changes.
                return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(CardDataViewModel.class), msaCardManagerActivity.getViewModelStore(), null, msaCardManagerActivity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(msaCardManagerActivity), null);
        }
    }
}
