/*
 * Supplier for TransferFundsActivity whose integer kind chooses between a plain Koin lookup and a
 * view model resolution. It keeps no state of its own, so each invoke repeats the lookup, and any
 * reuse of an instance comes from Koin or from the ViewModelStore.
 */
package com.brarilia.brarilia.payment;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.payment.viewmodel.PaymentMethodsViewModel2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Kind 0 yields AnalyticsManager from the activity's Koin lookup. Any other kind builds
 * PaymentMethodsViewModel2 (the transfer screen's view model) scoped to the activity's ViewModelStore and default creation extras.
 */
public final class TransferFundsViewModelProvider implements Function0 {
    public final int kind;
    public final TransferFundsActivity activity;

    public TransferFundsViewModelProvider(TransferFundsActivity transferFundsActivity, int i) {
        this.kind = i;
        this.activity = transferFundsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        TransferFundsActivity transferFundsActivity = this.activity;
        switch (i) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(transferFundsActivity).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            default:
                // Resolving through the activity's ViewModelStore ties the
                // PaymentMethodsViewModel2 instance to that store, so its lifetime follows the
                // activity's store and not this supplier.
                return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PaymentMethodsViewModel2.class), transferFundsActivity.getViewModelStore(), null, transferFundsActivity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(transferFundsActivity), null);
        }
    }
}
