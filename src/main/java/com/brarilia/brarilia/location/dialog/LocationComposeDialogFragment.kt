package com.brarilia.brarilia.location.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.t1
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.e3

import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewOnboardingNavigationOrFuelSurveyScreenEvent
import com.brarilia.brarilia.onboarding.pages.fragment.TransitionFragment

class LocationComposeDialogFragment : TransitionFragment() {

    var listener: WhatBringsYouHereListener? = null

    val analyticsTracker: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, t1(this, 26))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        (analyticsTracker.value as AnalyticsManager).track(ViewOnboardingNavigationOrFuelSurveyScreenEvent)
        // Tracked in onCreateView, so each recreation of the view sends the screen event again.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(e3.a_3)
            setContent {
                // Kind 0 receives the survey selection and kind 1 the analytics events. Both read
                // listener and analyticsTracker from this fragment only when invoked.
                LocationDialogContent(
                    onNavigateToTruckSafeConsentSettings = ExplainerEventHandler(this@LocationComposeDialogFragment, 0),
                    onTrackEvent = ExplainerEventHandler(this@LocationComposeDialogFragment, 1),
                )
            }
        }
    }
}
