/*
 * Handles both activity results of MapLocationRequiredDialog. A permission map in which every
 * entry is granted leads on to the location services check. A denial is always logged, and when
 * shouldShowRequestPermissionRationale returns false the warning text is shown and the action
 * button gets the go-to-settings label and LocationDialogHandler kind 1. An OK result from the
 * intent sender closes the dialog; any other code leaves it open.
 */
package com.brarilia.brarilia.location.dialog

import android.Manifest
import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope

import com.brarilia.brarilia.extensions.requestLocationServices
import com.facebook.appevents.codeless.i
import com.facebook.appevents.ml.f
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.DenyLocationPermissionEvent
import com.brarilia.brarilia.extensions.widget.setOnClickAction
import com.brarilia.brarilia.extensions.widget.setVisible

import kotlinx.coroutines.launch

/**
 * ActivityResultCallback of [MapLocationRequiredDialog]: [kind] 0 handles the location
 * permission request, any other value the intent sender result.
 */
class LocationPermissionResultCallback<T>(
    private val owner: MapLocationRequiredDialog,
    private val kind: Int,
) : ActivityResultCallback<T> {

    override fun onActivityResult(result: T) {
        with(owner) {
            when (kind) {
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    val resultMap = result as Map<String, Boolean>
                    // all is true for an empty map, so an empty result is handled as granted.
                    when {
                        // Permission is granted
                        resultMap.values.all { it } -> {
                            // With location on the dialog closes; otherwise the system is asked to
                            // turn it on.
                            requestLocationServices(LocationDialogHandler(this, 2), ::onLocationServicesOff)
                        }
                        // Permission is denied
                        else -> {
                            // Only when no rationale would be shown is the button changed;
                            // otherwise it keeps its current label and action.
                            if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                with(viewBinding) {
                                    textWarningMessage.setVisible()
                                    actionButton.apply {
                                        text = f.a0(this@with, R.string.action_go_to_settings)
                                        setOnClickAction(LocationDialogHandler(owner, 1))
                                    }
                                }
                            }
                            // Runs in both denial cases, whether or not the button was changed.
                            eventLogger.track(DenyLocationPermissionEvent.DENY_LOCATION_PERMISSION)
                        }
                    }
                }
                else -> {
                    // Casts and smart-casts result; a result of another type throws.
                    result as ActivityResult
                    when {
                        result.resultCode == Activity.RESULT_OK -> {
                            // Dismissal runs in a coroutine on the dialog's lifecycle scope, so it
                            // does not run once that scope is destroyed.
                            lifecycleScope.launch { dismissWithEvent() }
                        }
                    }
                }
            }
        }
    }
}
