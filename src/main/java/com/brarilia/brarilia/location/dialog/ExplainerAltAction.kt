/*
 * Runs one of three actions of the onboarding location page against an UnlockDealsDialogFragment,
 * chosen by kind. Kind 2 is the success callback that requestLocationServices receives here and in
 * AltExplainerResultCallback.
 */
package com.brarilia.brarilia.location.dialog

import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.SkipOnboardingNavigationPermissionsScreen
import com.brarilia.brarilia.analytics.ViewLocationPermission
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.extensions.arePermissionsForLocationGranted
import com.brarilia.brarilia.extensions.requestLocationServices
import com.brarilia.brarilia.extensions.widget.setVisible

/**
 * Actions of the location permission page of onboarding; [kind] picks which one runs.
 */
class ExplainerAltAction(
    val explainer: UnlockDealsDialogFragment,
    val kind: Int
) : () -> Unit {

    override operator fun invoke() {
        when (kind) {
            0 -> {
                // Clearing the text, disabling clicks and showing the spinner first keeps a second
                // tap from starting another request while one is pending.
                with(explainer.viewBinding) {
                    buttonContinue.text = ""
                    buttonContinue.isClickable = false
                    progressAction.setVisible()
                }
                // When permission is missing, the system prompt opens through the fragment's
                // permissionLauncher, and nothing happens if that launcher is null.
                if (!explainer.arePermissionsForLocationGranted()) {
                    (explainer.analyticsTracker.value as AnalyticsManager).track(ViewLocationPermission.viewLocationPermission)
                    explainer.permissionLauncher?.launch(AppUtils.locationPermissions)
                } else {
                    explainer.requestLocationServices(ExplainerAltAction(explainer, 2),
                        explainer::onLocationServicesFailed
                    )
                }
            }
            // Kind 1 tracks the skip and returns to onboarding; any other kind calls
            // onSkipClicked.
            1 -> {
                (explainer.analyticsTracker.value as AnalyticsManager).track(SkipOnboardingNavigationPermissionsScreen.skipOnboardingNavigationPermissionsScreen)
                explainer.navigateToOnboarding()
            }
            else -> explainer.onSkipClicked()
        }
    }
}
