/*
 * Supplies, on demand, one of two objects for MsaApplicationSubmissionFragment as a Kotlin
 * Function0. The int given to the constructor fixes which object each instance returns.
 */
package com.brarilia.brarilia.spendaccount.onboarding;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class SubmissionFragmentLambda implements Function0 {
    /**
     * Only 0 is special; every other value, negatives included, selects the analytics branch.
     */
    public final int kind;
    public final MsaApplicationSubmissionFragment fragment;

    public SubmissionFragmentLambda(MsaApplicationSubmissionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {

        // 0 yields the host activity, anything else the analytics instance resolved through Koin
        switch(kind) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // invoke only after attachment.
                return this.fragment.requireActivity();
            default:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
        }
    }
}
