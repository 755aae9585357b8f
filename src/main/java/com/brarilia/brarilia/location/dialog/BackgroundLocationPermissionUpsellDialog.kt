/*
 * Prompts for background location on top of PermissionUpsellDialog, which supplies binding and
 * analyticsTracker. onCreate registers two result launchers, one for a multiple-permission request
 * and one for an IntentSender. Both route their results to BackgroundPermissionResultHandler, told
 * apart by 0 and 1. onDestroy clears both launchers. Each view creation logs
 * BackgroundLocationEvent and binds the continue and cancel buttons to
 * BackgroundLocationClickListener with 0 and 1.
 */
package com.brarilia.brarilia.location.dialog

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.core.os.bundleOf
import com.brarilia.brarilia.analytics.BackgroundLocationEvent
import com.brarilia.brarilia.base.dialog.PermissionUpsellDialog
import com.brarilia.brarilia.extensions.widget.clicks

class BackgroundLocationPermissionUpsellDialog : PermissionUpsellDialog() {

    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    var listener: BackgroundLocationListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // AndroidX requires registerForActivityResult before the fragment reaches the created
        // state, so these calls cannot move to onViewCreated.
        permissionLauncher = registerForActivityResult(
            RequestMultiplePermissions(), BackgroundPermissionResultHandler(this, 0)
        )

        intentSenderLauncher = registerForActivityResult(
            StartIntentSenderForResult(), BackgroundPermissionResultHandler(this, 1)
        )
    }

    override fun onDestroy() {
        // The fields are cleared before super.onDestroy, so a destroyed dialog holds no launcher
        // references.
        permissionLauncher = null
        intentSenderLauncher = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged each time the view is created, so a recreated view logs the event again.
        analyticsTracker.track(BackgroundLocationEvent)

        binding.apply {
            buttonContinue.clicks(BackgroundLocationClickListener(this@BackgroundLocationPermissionUpsellDialog, 0))
            buttonCancel.clicks(BackgroundLocationClickListener(this@BackgroundLocationPermissionUpsellDialog, 1))
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): BackgroundLocationPermissionUpsellDialog {
            return BackgroundLocationPermissionUpsellDialog().apply {
                // An empty bundle keeps arguments non-null for code that reads it.
                arguments = bundleOf()
            }
        }
    }
}
