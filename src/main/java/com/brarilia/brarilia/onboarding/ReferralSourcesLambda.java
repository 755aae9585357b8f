/*
 * Holds refresh callbacks for ReferralSourcesActivity, and both ids re-run
 * collectReferralSourcesState. Id 0 first starts a referral source load on the view model's global
 * application scope, registered with the view model under a fixed job name.
 */
package com.brarilia.brarilia.onboarding;

import com.brarilia.brarilia.onboarding.pages.viewmodel.OnboardingPagesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * Callbacks of {@link ReferralSourcesActivity}, selected by {@link #id}:
 * 0 reloads the referral sources and collects the state again, any other id
 * only collects the state again.
 */
public final class ReferralSourcesLambda implements Function0<Unit> {
    public final int id;
    public final ReferralSourcesActivity activity;

    public ReferralSourcesLambda(ReferralSourcesActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        int id = this.id;
        ReferralSourcesActivity activity = this.activity;
        switch (id) {
            case 0:
                {
                    OnboardingPagesViewModel viewModel = activity.getPagesViewModel().getValue();
                    GlobalScope scope = viewModel.getGlobalApplicationScope();
                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // The load runs on the IO dispatcher in the global application scope, so it is
                    // not cancelled with the activity. It is registered under the key
                    // getReferralSources.
                    viewModel.registerJob("getReferralSources",
                            BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            (coroutineScope, continuation) -> viewModel.loadReferralSources(continuation)));
                    // launch returns without waiting, so collection restarts straight away, before
                    // the new load has necessarily finished.
                    activity.collectReferralSourcesState();
                    return Unit.INSTANCE;
                }
            default:
                {
                    activity.collectReferralSourcesState();
                    return Unit.INSTANCE;
                }
        }
    }
}
