/*
 * Hosts the onboarding survey as Compose content inside a fragment and logs that the screen was
 * shown. The fragment only holds the host listener and a lazily injected tracker; the survey's
 * handlers read both when invoked.
 */
package com.brarilia.brarilia.location.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewOnboardingNavigationOrFuelSurveyScreenEvent
import com.brarilia.brarilia.onboarding.pages.fragment.TransitionFragment
import org.koin.android.ext.android.inject

class LocationComposeDialogFragment : TransitionFragment() {

    /**
     * Set by the host; while it is null, a selected answer is ignored.
     */
    var listener: OnBoardingHost? = null

    /**
     * Resolved from Koin on first access and typed Any?, so every reader casts it to
     * AnalyticsManager.
     */
    val analyticsTracker: Lazy<Any?> = inject<AnalyticsManager>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Logs the view event each time a view is created, so a recreated view logs it again.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        (analyticsTracker.value as AnalyticsManager).track(ViewOnboardingNavigationOrFuelSurveyScreenEvent.viewOnboardingNavigationOrFuelSurveyScreen)
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so a
            // recreated view builds a fresh one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The themed survey; its handlers (ExplainerEventHandler kind 0 for the selection,
                // kind 1 for the analytics events) read listener and analyticsTracker from this
                // fragment only when invoked.
                LocationDialogContent(this@LocationComposeDialogFragment, 0).invoke(currentComposer, 0)
            }
        }
    }
}
