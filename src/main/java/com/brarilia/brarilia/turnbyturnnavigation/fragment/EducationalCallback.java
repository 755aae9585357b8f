/*
 * Callbacks for a NavigationEducationalFragment chosen by classId: 0 tracks the navigation screen
 * view event through the fragment's lazily held AnalyticsManager, and any other id posts a
 * fragment result to the parent manager.
 */
package com.brarilia.brarilia.turnbyturnnavigation.fragment;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.analytics.ViewNavigationScreenEvent;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Educational screen callbacks: track the view (0) or report the result. */
public final class EducationalCallback implements Function0 {
    public final int classId;
    public final NavigationEducationalFragment fragment;

    public EducationalCallback(NavigationEducationalFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                ((AnalyticsManager) fragment.analyticsManager.getValue()).track(ViewNavigationScreenEvent.VIEW_NAVIGATION_SCREEN);
                return Unit.INSTANCE;
            default:
                // Listeners on the parent for the education-request key receive a bundle whose
                // education-result entry is true; no path here sends false.
                fragment.getParentFragmentManager().setFragmentResult("education-request", androidx.core.os.BundleKt.bundleOf(TuplesKt.to("education-result", Boolean.TRUE)));
                return Unit.INSTANCE;
        }
    }
}
