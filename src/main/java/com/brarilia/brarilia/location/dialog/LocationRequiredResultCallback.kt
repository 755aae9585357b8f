/*
 * Receives the two results registered by LocationRequiredExplainerFragment. When every permission
 * is granted it asks for location services. LocationPermissionAction kind 1 is the step once they
 * are on, and the fragment's onLocationServicesOff handles services that are off; an OK from the
 * system dialog runs that same kind 1 action. Denials split on
 * shouldShowRequestPermissionRationale: false shows a settings snackbar, true only logs the
 * denial.
 */
package com.brarilia.brarilia.location.dialog

import android.Manifest
import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope

import com.brarilia.brarilia.extensions.requestLocationServices
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.DenyLocationPermissionEvent
import com.brarilia.brarilia.widget.SnackbarHelper

import kotlinx.coroutines.launch

/**
 * ActivityResultCallback of [LocationRequiredExplainerFragment]: [kind] 0 handles the location
 * permission request, any other value the intent sender result.
 */
class LocationRequiredResultCallback<T>(
    private val owner: LocationRequiredExplainerFragment,
    private val kind: Int,
) : ActivityResultCallback<T> {

    override fun onActivityResult(result: T) {
        val cls = owner
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val permissions = result as Map<String, Boolean>
                // Branches are checked in order; an empty map passes the first and counts as
                // granted.
                when {
                    // Permission granted
                    permissions.values.all { it } -> {
                        cls.requestLocationServices(LocationPermissionAction(cls, 1),
                            cls::onLocationServicesOff,
                        )
                    }
                    // Permission is denied
                    !cls.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                        // Without a view, as after it is destroyed, no snackbar is shown and no
                        // denial is logged here.
                        cls.view?.let {
                            // The tracker is handed to the helper; this branch logs nothing
                            // itself.
                            SnackbarHelper.showSnackbarWithSettingsAction(
                                it,
                                cls.requireContext(),
                                R.string.title_permissions_location,
                                cls.analyticsTracker.value as AnalyticsManager,
                            )
                        }
                    }
                    else -> {
                        (cls.analyticsTracker.value as AnalyticsManager)
                            .track(DenyLocationPermissionEvent.DENY_LOCATION_PERMISSION)
                    }
                }
            }
            else -> {
                result as ActivityResult
                when {
                    // Any other result code is ignored and the explainer stays.
                    result.resultCode == Activity.RESULT_OK -> {
                        // Location is on now: the same ending as when it was on already.
                        cls.lifecycleScope.launch { LocationPermissionAction(cls, 1).invoke() }
                    }
                }
            }
        }
    }
}
