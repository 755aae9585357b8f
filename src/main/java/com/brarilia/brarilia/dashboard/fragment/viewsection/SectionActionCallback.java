/*
 * Click handler for the dashboard's warning banners, chosen by actionId. Id 0 records a
 * contact-support dismissal and launches view-model work with selector 2. Id 1 opens contact
 * support. Id 2 launches view-model work with selector 3 and records nothing. Any other id records
 * a two-factor banner dismissal and opens the two-factor info screen as a soft block.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.brarilia.brarilia.analytics.DismissContactSupportWarningBannerEvent;
import com.brarilia.brarilia.analytics.DismissRealTwoFaWarningBannerEvent;
import com.brarilia.brarilia.dashboard.fragment.DashboardFragment;
import com.brarilia.brarilia.dashboard.viewmodel.DashboardActionLambda;
import com.brarilia.brarilia.dashboard.viewmodel.DashboardViewModel;
import com.brarilia.brarilia.extensions.ContextExtensionsKt;
import com.brarilia.brarilia.twofaverification.TwoFaInfoIntents;
import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SectionActionCallback implements Function0 {
    public final int actionId;
    public final DashboardStateRenderer section;

    public SectionActionCallback(DashboardStateRenderer section, int actionId) {
        this.actionId = actionId;
        this.section = section;
    }

    @Override
    public final Object invoke() {
        // Every branch returns this same Unit.
        Unit unit = Unit.INSTANCE;
        DashboardStateRenderer section = this.section;
        switch(this.actionId) {
            case 0: {
                DashboardFragment fragment = section.getFragment();
                fragment.getAnalytics().track(new DismissContactSupportWarningBannerEvent("dashboard"));
                DashboardViewModel viewModel = fragment.getViewModel();
                // The coroutine runs in the view model's scope, so it continues after this click
                // returns and stops when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DashboardActionLambda(2, viewModel));
                return unit;
            }
            case 1: {
                Context context = section.getFragment().getContext();
                if(context != null) {
                    // Without a context, such as when the fragment is detached, the click does
                    // nothing.
                    ContextExtensionsKt.contactSupport(context);
                }
                return unit;
            }
            case 2: {
                DashboardViewModel viewModel = section.getFragment().getViewModel();
                // Unlike case 0, no analytics event is recorded before launching.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DashboardActionLambda(3, viewModel));
                return unit;
            }
            // Ids 3 and above, and negatives, all land here.
            default: {
                DashboardFragment fragment = section.getFragment();
                fragment.getAnalytics().track(new DismissRealTwoFaWarningBannerEvent("dashboard"));
                Context context = fragment.getContext();
                // The dismissal is already tracked, so a null context still records it but opens
                // no screen.
                if(context != null) {
                    TwoFaBlockType blockType = TwoFaBlockType.SOFT_BLOCK;
                    context.startActivity(TwoFaInfoIntents.INSTANCE.createIntent(context, "dashboard", blockType));
                }
                return unit;
            }
        }
    }
}
