/*
 * Holds the navigation helper that leaves onboarding for the main screen, plus the observer setup
 * hooks called by InteractiveOnboardingFragment and RegionsSelectorFragment.
 */
package com.brarilia.brarilia.onboarding.interactive.fragment.extensions

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.onboarding.interactive.fragment.InteractiveOnboardingFragment
import com.brarilia.brarilia.onboarding.model.RegionUIModel
import com.brarilia.brarilia.onboarding.regions.fragment.RegionsSelectorFragment

/**
 * Starts MainNavigationActivity with first_time_open set to true and the given region, which is
 * null when omitted. It then finishes the host activity so that Back does not return to
 * onboarding.
 */
private fun Fragment.redirectToDashboard(initialRegion: RegionUIModel? = null) {
    startActivity(MainNavigationActivity::class.java, Bundle().apply {
        putBoolean("first_time_open", true)
        putParcelable("initial_region", initialRegion)
    })
    activity?.finish()
}

fun InteractiveOnboardingFragment.setupOnboardingStateObserver() {
}

fun RegionsSelectorFragment.setupOnboardingStateObserver() {
}
