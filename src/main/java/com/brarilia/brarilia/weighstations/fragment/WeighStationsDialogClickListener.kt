/*
 * Handles the button press on the settings alert built by WeighStationsDialogAction. Kind 0 flags
 * a pending permission request on the explainer dialog, then opens the app's system settings, and
 * any other kind throws IllegalStateException through error().
 */
package com.brarilia.brarilia.weighstations.fragment

import android.content.DialogInterface
import com.brarilia.brarilia.extensions.openAppSettings

class WeighStationsDialogClickListener(
    private val target: Any,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialogInterface: DialogInterface?,
        which: Int,
    ) {
        when (kind) {
            // The cast is unchecked at compile time, so a target of any other type throws
            // ClassCastException before the flag is set.
            0 -> {
                (target as WeighStationsBackgroundLocationExplainerFullScreenDialog)
                    .permissionRequestPending = true
                target.requireContext().openAppSettings()
            }
            // Other kinds (Stripe's own listener) wait in WeighStationsDialogClickListener.2.kt.
            else -> error("WeighStationsDialogClickListener kind $kind is not in the build")
        }
    }
}
