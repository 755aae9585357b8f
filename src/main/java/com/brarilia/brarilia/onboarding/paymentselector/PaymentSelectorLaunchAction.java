/*
 * Runs one of two actions for a PaymentSelectorWelcomeFragment when invoked, picked by the kind
 * integer given at construction. Kind 0 continues onboarding by launching a coroutine on the
 * hosting OnBoardingActivity's lifecycle scope. Any other kind opens MagicLinkLoginActivity from
 * the fragment's context. Both branches return Unit.
 */
package com.brarilia.brarilia.onboarding.paymentselector;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brarilia.brarilia.login.MagicLinkLoginActivity;
import com.brarilia.brarilia.onboarding.OnBoardingActivity;
import com.brarilia.brarilia.onboarding.OnBoardingContinueLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PaymentSelectorLaunchAction implements Function0<Unit> {
    public final int kind;
    public final PaymentSelectorWelcomeFragment this$0;

    public PaymentSelectorLaunchAction(PaymentSelectorWelcomeFragment paymentSelectorWelcomeFragment, int i2) {
        this.kind = i2;
        this.this$0 = paymentSelectorWelcomeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int kind = this.kind;
        PaymentSelectorWelcomeFragment fragment = this.this$0;
        switch (kind) {
            case 0:
                // A null navigator makes this branch do nothing; a navigator that is not an
                // OnBoardingActivity throws ClassCastException at the cast below.
                PaymentSelectorHost navigator = fragment.navigator;
                if (navigator != null) {
                    OnBoardingActivity activity = (OnBoardingActivity) navigator;
                    // The returned Job is not kept or registered, so only the activity's lifecycle
                    // scope ends it, when that scope is cancelled.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnBoardingContinueLambda(activity, null));
                }
                return Unit.INSTANCE;
            default:
                // getContext returns null while the fragment is detached, and then no login screen
                // is opened.
                Context context = fragment.getContext();
                if (context != null) {
                    com.brarilia.brarilia.extensions.ContextExtKt.startActivity(context, MagicLinkLoginActivity.class);
                }
                return Unit.INSTANCE;
        }
    }
}
