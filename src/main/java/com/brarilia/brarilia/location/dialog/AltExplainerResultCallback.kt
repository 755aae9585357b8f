/*
 * Handles the two activity results of the onboarding location page for an
 * UnlockDealsDialogFragment, calling back into it for every outcome. A permission map with any
 * false entry counts as a denial: fine refused with coarse granted still tracks the deny event and
 * returns to onboarding. A full grant moves on to the location-services check, whose success runs
 * ExplainerAltAction kind 2, which calls onSkipClicked. A settings result of RESULT_OK runs
 * onSkipClicked in the fragment's lifecycle scope, and any other code, cancel included, returns to
 * onboarding.
 */
package com.brarilia.brarilia.location.dialog

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.DenyLocationPermissionEvent
import com.brarilia.brarilia.extensions.requestLocationServices
import kotlinx.coroutines.launch

/**
 * Permission and location settings results of the location permission page of onboarding;
 * [kind] 0 handles the permission request, any other value the settings request.
 */
class AltExplainerResultCallback<T>(
    val explainer: UnlockDealsDialogFragment,
    val kind: Int
) : ActivityResultCallback<T> {

    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> {
                val permissions = result as Map<String, Boolean>
                if (permissions.values.any { !it }) {
                    (explainer.analyticsTracker.value as AnalyticsManager).track(DenyLocationPermissionEvent.DENY_LOCATION_PERMISSION)
                    explainer.navigateToOnboarding()
                } else {
                    explainer.requestLocationServices(ExplainerAltAction(explainer, 2),
                        explainer::onLocationServicesFailed
                    )
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    explainer.lifecycleScope.launch { explainer.onSkipClicked() }
                } else {
                    explainer.navigateToOnboarding()
                }
            }
        }
    }
}
