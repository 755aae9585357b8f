/*
 * Click handlers for a FuelStopRecommendationFragment, chosen by classId. Ids 0 and 1 do the same
 * dismissal: track a Dismiss event, call clearDismissTimer and, when the fragment's routeState is
 * set, dismiss the recommendation. Any other id tracks AddStop and calls clearDismissTimer. Then,
 * when routeState is set, it reads the recommendation and route preview from the fragment
 * arguments, passes them with the activity's LifecycleCoroutineScope and the IO dispatcher to g0.q
 * when a recommendation exists, and hides the recommendation on the activity.
 */
package com.brarilia.brarilia.turnbyturnnavigation.fragment;

import android.os.Bundle;

import androidx.lifecycle.i1;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.brarilia.brarilia.analytics.AddStop;
import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.analytics.Dismiss;
import com.brarilia.brarilia.analytics.GenericEvent;
import com.brarilia.brarilia.turnbyturnnavigation.FuelRecommendationDismisser;
import com.brarilia.brarilia.turnbyturnnavigation.TurnByTurnNavigationActivity;
import com.brarilia.brarilia.turnbyturnnavigation.TurnByTurnNavigationHelper;
import com.brarilia.brarilia.turnbyturnnavigation.model.RouteRecommendationUiModel;
import com.brarilia.brarilia.turnbyturnnavigation.model.TurnByTurnUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.g0;

/** Fuel recommendation callbacks: dismiss (0, 1) or add the recommended stop. */
public final class TurnByTurnPreviewCallback implements Function0 {
    public final int classId;
    public final FuelStopRecommendationFragment fragment;

    public TurnByTurnPreviewCallback(FuelStopRecommendationFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        // Fetched once up front because both dismiss branches track it; the add branch tracks
        // AddStop instead.
        Dismiss dismiss = Dismiss.INSTANCE;
        FuelStopRecommendationFragment fragment = this.fragment;
        switch (classId) {
            case 0:
                {
                    FragmentCompanion companion = FuelStopRecommendationFragment.Companion;
                    ((AnalyticsManager) fragment.analyticsViewModel.getValue()).track(new GenericEvent(dismiss, (byte) 0));
                    // Tracking and clearDismissTimer run whether or not routeState is set; only
                    // the dismissal below depends on it.
                    fragment.clearDismissTimer();
                    FuelRecommendationDismisser routeState = fragment.routeState;
                    // When routeState is null, the tap is tracked and the timer cleared, but
                    // nothing is dismissed.
                    if (routeState != null) {
                        routeState.dismissFuelRecommendation();
                    }
                    return Unit.INSTANCE;
                }
            // Id 1 repeats id 0 step for step, so both entry points behave the same.
            case 1:
                {
                    FragmentCompanion companion = FuelStopRecommendationFragment.Companion;
                    ((AnalyticsManager) fragment.analyticsViewModel.getValue()).track(new GenericEvent(dismiss, (byte) 0));
                    fragment.clearDismissTimer();
                    FuelRecommendationDismisser routeState = fragment.routeState;
                    if (routeState != null) {
                        routeState.dismissFuelRecommendation();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    FragmentCompanion companion = FuelStopRecommendationFragment.Companion;
                    ((AnalyticsManager) fragment.analyticsViewModel.getValue()).track(new GenericEvent(AddStop.INSTANCE, (byte) 0));
                    // The timer is cleared before routeState is checked, so it is cleared even
                    // when no stop can be added.
                    fragment.clearDismissTimer();
                    FuelRecommendationDismisser routeState = fragment.routeState;
                    // Without routeState there is no activity to act on, so the arguments are not
                    // read and nothing is hidden.
                    if (routeState != null) {
                        Bundle arguments = fragment.getArguments();
                        RouteRecommendationUiModel recommendation;
                        // getArguments returns null when the fragment has no bundle; the lookup
                        // then yields null instead of throwing.
                        if (arguments != null) {
                            recommendation = (RouteRecommendationUiModel) arguments.getParcelable("fuel-recommendation");
                        } else {
                            recommendation = null;
                        }
                        Bundle previewArguments = fragment.getArguments();
                        // The route preview is read the same way and may be null on its own; only
                        // the recommendation is required below.
                        TurnByTurnUiModel model = previewArguments != null
                                ? (TurnByTurnUiModel) previewArguments.getParcelable("route-preview") : null;
                        TurnByTurnNavigationActivity activity = routeState.activity;
                        // Without a recommendation nothing is passed to g0.q, but the
                        // recommendation is still hidden below.
                        if (recommendation != null) {
                            LifecycleCoroutineScope scope = i1.g(activity);
                            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                            // The work object gets the activity, the recommendation and the
                            // preview model, which may still be null.
                            g0.q(scope, kotlinx.coroutines.Dispatchers.getIO(), null,
                                    new androidx.compose.animation.core.h(activity, recommendation, model, null, 20), 2);
                        }
                        TurnByTurnNavigationHelper helper = TurnByTurnNavigationActivity.Companion;
                        // Called in the same invoke right after g0.q returns, whether or not a
                        // recommendation was found.
                        activity.hideFuelRecommendation();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
