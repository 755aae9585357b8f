/*
 * Kotlin no-argument provider that fetches a PartialSignUpActivity's dependencies from its Koin
 * scope. Variant 0 yields the SignUpViewModel. Every other variant yields the AnalyticsManager.
 * The result is typed Object, so the caller casts it according to the variant it built.
 */
package com.brarilia.brarilia.login;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.login.viewmodel.SignUpViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class PartialSignUpDependencyProvider implements Function0 {
    // Selects which dependency this provider resolves.
    public final int variant;
    public final PartialSignUpActivity activity;

    public PartialSignUpDependencyProvider(PartialSignUpActivity partialSignUpActivity, int i) {
        this.variant = i;
        this.activity = partialSignUpActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The view model is fetched with a plain scope get by class, with no qualifier and
                // no parameters, not through a ViewModelStore. Whether repeated calls share one
                // instance depends on how Koin defines it.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity)
                        .get(Reflection.getOrCreateKotlinClass(SignUpViewModel.class), null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity)
                        .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            // Variant 1 and default run the same lookup, so every non-zero variant returns
            // AnalyticsManager.
            default:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity)
                        .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
        }
    }
}
