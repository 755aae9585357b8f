/*
 * Runs one of two actions for a DriverRangeTypesFragment when invoked, picked by the kind integer
 * given at construction. Kind 0 hands control to the hosting OnBoardingActivity by launching a
 * coroutine on its lifecycle scope. Any other kind opens MagicLinkLoginActivity from the
 * fragment's context. Both branches return Unit.
 */
package com.brarilia.brarilia.onboarding.pages.fragment;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brarilia.brarilia.login.MagicLinkLoginActivity;
import com.brarilia.brarilia.onboarding.OnBoardingActivity;
import com.brarilia.brarilia.onboarding.OnBoardingMagicMomentLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PageLaunchAction implements Function0<Unit> {
    public final int kind;
    public final DriverRangeTypesFragment this$0;

    public PageLaunchAction(DriverRangeTypesFragment driverRangeTypesFragment, int i2) {
        this.kind = i2;
        this.this$0 = driverRangeTypesFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int kind = this.kind;
        DriverRangeTypesFragment fragment = this.this$0;
        switch (kind) {
            case 0:
                // A null listener makes this branch do nothing; a listener that is not an
                // OnBoardingActivity throws ClassCastException at the cast below.
                PageListener listener = fragment.listener;
                if (listener != null) {
                    OnBoardingActivity activity = (OnBoardingActivity) listener;
                    // The launched job is passed to replaceJob under the key
                    // "doAfterDriverRangeTypeSelection", and it runs in the activity's lifecycle
                    // scope, so it is cancelled when that scope ends.
                    activity.replaceJob("doAfterDriverRangeTypeSelection", BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnBoardingMagicMomentLambda(activity, null)));
                }
                return Unit.INSTANCE;
            default:
                // getContext returns null while the fragment is detached, and then no activity is
                // started.
                Context context = fragment.getContext();
                if (context != null) {
                    com.brarilia.brarilia.extensions.ContextExtKt.startActivity(context, MagicLinkLoginActivity.class);
                }
                return Unit.INSTANCE;
        }
    }
}
