/*
 * Supplier of PaymentManagerActivity dependencies, chosen by an integer kind. Kind 0 fetches
 * AnalyticsManager and kind 1 fetches PaymentMethodsPusherViewModel as plain Koin definitions from
 * the activity's scope. Any other kind resolves PaymentMethodsViewModel as a view model. The class
 * keeps no state, so each invoke repeats its lookup, and a caller that needs one instance should
 * hold on to the result.
 */
package com.brarilia.brarilia.payment;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.payment.viewmodel.PaymentMethodsViewModel;
import com.brarilia.brarilia.pusher.PaymentMethodsPusherViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class PaymentKoinProvider implements Function0 {
    public final int kind;
    public final PaymentManagerActivity activity;

    public PaymentKoinProvider(PaymentManagerActivity paymentManagerActivity, int i) {
        this.kind = i;
        this.activity = paymentManagerActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        PaymentManagerActivity paymentManagerActivity = this.activity;
        switch (i) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(paymentManagerActivity).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(paymentManagerActivity).get(Reflection.getOrCreateKotlinClass(PaymentMethodsPusherViewModel.class), null, null);
            default:
                // Passing the activity's ViewModelStore and default creation extras ties this view
                // model to the activity, unlike kind 1, which is a plain scope lookup that uses no
                // store.
                return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PaymentMethodsViewModel.class), paymentManagerActivity.getViewModelStore(), null, paymentManagerActivity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(paymentManagerActivity), null);
        }
    }
}
