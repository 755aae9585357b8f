/*
 * Receives activity results for the background-location explainer dialog; the kind given at
 * construction decides how the result is read. Kind 0 expects a map from permission name to
 * granted flag. When every flag is true it continues to location services with
 * WeighStationsDialogAction 2 as the follow-up; otherwise it dismisses the dialog and switches to
 * map mode. Any other kind only checks that the result is an ActivityResult, then requests
 * notification permission.
 */
package com.brarilia.brarilia.weighstations.fragment

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.brarilia.brarilia.extensions.requestLocationServices
import com.brarilia.brarilia.spendaccount.accountmanager.CallbackDispatcher

class WeighStationsPermissionResultCallback(
    private val dialog: WeighStationsBackgroundLocationExplainerFullScreenDialog,
    private val kind: Int,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(o: Any?) {
        when (kind) {
            0 -> {
                // The generic types are not checked at runtime; only a result that is not a Map
                // throws ClassCastException here.
                val result = o as Map<String, Boolean>
                com.facebook.appevents.codeless.i.r(dialog, true)

                // all is true for an empty map, so a result with no entries takes the granted
                // branch.
                if (result.values.all { it }) {
                    // Every requested permission was granted.
                    dialog.requestLocationServices(WeighStationsDialogAction(dialog, 2),
                        { CallbackDispatcher(dialog, 11)(it) }
                    )
                } else {
                    // If any permission is denied, close the dialog and notify the callback.
                    dialog.dismiss()
                    dialog.callback?.showWeighStationMapMode()
                }
            }
            else -> {
                // The content is unused; this cast only makes a wrong result type throw
                // ClassCastException.
                o as ActivityResult
                dialog.requestNotificationPermission()
            }
        }
    }
}
