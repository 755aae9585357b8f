/*
 * Runs one step of the background-location flow on the explainer dialog, chosen by the action code
 * given at construction. It is a no-argument function object, so it can be handed on as a
 * callback. Action 0 requests location services when background location is already granted;
 * otherwise it asks through the dialog's permission launcher or shows an alert that leads to
 * settings. Action 1 dismisses the dialog and switches the caller to map mode. Every other code
 * requests notification permission.
 */
package com.brarilia.brarilia.weighstations.fragment

import android.Manifest
import com.brarilia.brarilia.extensions.isPermissionGranted
import com.brarilia.brarilia.extensions.requestLocationServices
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brarilia.brarilia.R
import com.brarilia.brarilia.spendaccount.accountmanager.CallbackDispatcher

class WeighStationsDialogAction(
    private val dialog: WeighStationsBackgroundLocationExplainerFullScreenDialog,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        // Codes other than 0 and 1, including the 2 built below, fall through to the notification
        // permission request.
        when (action) {
            0 -> {
                if (dialog.isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    // The same requestLocationServices call is made by
                    // WeighStationsPermissionResultCallback after a full grant, so both paths
                    // continue identically with action 2 and a CallbackDispatcher of code 11.
                    dialog.requestLocationServices(WeighStationsDialogAction(dialog, 2),
                        { CallbackDispatcher(dialog, 11)(it) }
                    )
                } else {
                    // Without a rationale to show, the user is sent to the OS settings instead
                    var shouldShowRequestPermissionRationale = false
                    // When activity is null the flag stays false, so the settings alert is shown
                    // instead of a system prompt.
                    dialog.activity?.let {
                        if (it.shouldShowRequestPermissionRationale(
                                "android.permission.ACCESS_BACKGROUND_LOCATION"
                            )
                        ) {
                            shouldShowRequestPermissionRationale = true
                        }
                    }
                    if (shouldShowRequestPermissionRationale) {
                        // With a null launcher nothing is requested and the dialog stays open
                        // unchanged.
                        dialog.permissionLauncher?.launch(
                            arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION"),
                            null
                        )
                    } else {
                        // The alert cannot be cancelled, so the only way out is its button, whose
                        // listener of kind 0 marks the request as pending and opens the app's
                        // settings.
                        MaterialAlertDialogBuilder(
                            dialog.requireContext(),
                            R.style.AppTheme_DialogTheme
                        )
                            .setCancelable(false)
                            .setMessage(dialog.getString(R.string.title_enable_background_permission_os_settings))
                            .setPositiveButton(
                                dialog.getString(R.string.action_go_to_settings),
                                WeighStationsDialogClickListener(
                                    dialog,
                                    0
                                )
                            )
                            .show()
                    }
                }
            }
            1 -> {
                com.facebook.appevents.codeless.i.r(dialog, true)
                dialog.dismiss()
                // The dialog is dismissed before the callback (the map's mode section) runs.
                dialog.callback?.showWeighStationMapMode()
            }
            else -> dialog.requestNotificationPermission()
        }
    }
}
