package com.brarilia.brarilia.location.dialog

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.analytics.DenyLocationPermissionEvent
import com.brarilia.brarilia.checkout.viewmodel.CallbackDispatcher
import com.brarilia.brarilia.extensions.requestLocationServices
import kotlinx.coroutines.launch

/**
 * Permission and location settings results of the navigation permissions screen;
 * [kind] 0 handles the permission request, any other value the settings request.
 */
class AltExplainerResultCallback(
    val explainer: NavigationPermissionsFragment,
    val kind: Int
) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                // Unchecked cast: kind 0 must be registered with RequestMultiplePermissions, whose
                // result is a Map<String, Boolean>. Any other result type throws
                // ClassCastException.
                val permissions = result as Map<String, Boolean>
                if (permissions.values.any { !it }) {
                    // A single refused permission counts as a denial. An empty map has no false
                    // value and takes the else branch.
                    explainer.analyticsTracker.value.track(DenyLocationPermissionEvent)
                    explainer.navigateToOnboarding()
                } else {
                    explainer.requestLocationServices(ExplainerAltAction(explainer, 2),
                        CallbackDispatcher(explainer, 17)
                    )
                }
            }
            else -> {
                // Any non-zero kind must be registered with StartIntentSenderForResult. Another
                // result type throws ClassCastException here.
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Launched in lifecycleScope, so it is dropped if the fragment is destroyed
                    // first.
                    explainer.lifecycleScope.launch { explainer.onSkipClicked() }
                } else {
                    explainer.navigateToOnboarding()
                }
            }
        }
    }
}
