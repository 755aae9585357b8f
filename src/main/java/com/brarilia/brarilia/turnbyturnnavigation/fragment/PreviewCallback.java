/*
 * Callbacks for a TurnByTurnPreviewFragment chosen by classId: 0 asks the navigation view model
 * for a route from the current location, 1 tracks the prototype view event, 2 posts a close result
 * to the parent fragment manager, and any other id asks the route view model for the stop
 * location.
 */
package com.brarilia.brarilia.turnbyturnnavigation.fragment;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.analytics.ViewTurnByTurnPrototypeEvent;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Callbacks of the turn by turn preview fragment, selected by classId. */
public final class PreviewCallback implements Function0 {
    public final int classId;
    public final TurnByTurnPreviewFragment fragment;

    public PreviewCallback(TurnByTurnPreviewFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                fragment.getViewModel().requestCurrentLocationRoute();
                return Unit.INSTANCE;
            case 1:
                ((AnalyticsManager) fragment.analyticsManager.getValue()).track(ViewTurnByTurnPrototypeEvent.viewTurnByTurnPrototype);
                return Unit.INSTANCE;
            case 2:
                // The result goes under the turn-by-turn-preview-request key with
                // PreviewEducationResult.CLOSE as its value, for a listener registered on the
                // parent manager.
                fragment.getParentFragmentManager().setFragmentResult("turn-by-turn-preview-request", androidx.core.os.BundleKt.bundleOf(TuplesKt.to("turn-by-turn-preview-education-result",
                        PreviewEducationResult.CLOSE)));
                return Unit.INSTANCE;
            default:
                fragment.getRouteViewModel().requestStopLocation();
                return Unit.INSTANCE;
        }
    }
}
