/*
 * Shows an upsell dialog that asks for background location access, built on the shared
 * PermissionUpsellDialog base. onCreate registers the result launchers, onViewCreated records a
 * shown event and wires the buttons, and onDestroy clears the launchers. Continue requests only
 * the background location permission, and the dialog closes as soon as a result comes back,
 * whatever the user chose; Cancel closes it at once.
 */
package com.brarilia.brarilia.location

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.brarilia.brarilia.analytics.BackgroundUpsellEvents
import com.brarilia.brarilia.base.dialog.PermissionUpsellDialog
import com.brarilia.brarilia.extensions.widget.setSafeClickListener

class BackgroundLocationPermissionUpsellDialog : PermissionUpsellDialog() {

   var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
   var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
   var upsellCallback: UpsellCallback? = null

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Launchers have to be registered in onCreate, before the fragment starts. The callback
      // ignores the grant map. It uses the state-loss variant so the dismissal does not throw if
      // state has already been saved.
      permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
         dismissAllowingStateLoss()
      }
      intentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
         dismissAllowingStateLoss()
      }
   }

   override fun onDestroy() {
      // With the fields cleared, a late click launches nothing, because the click handler calls
      // launch through a safe call.
      permissionLauncher = null
      intentSenderLauncher = null
      super.onDestroy()
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      analytics().track(BackgroundUpsellEvents.SHOWN)

      binding().apply {
         buttonContinue.setSafeClickListener {
            permissionLauncher?.launch(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
         }
         buttonCancel.setSafeClickListener { dismissAllowingStateLoss() }
      }
   }

   // region Companion Objects

   companion object

   // endregion
}
