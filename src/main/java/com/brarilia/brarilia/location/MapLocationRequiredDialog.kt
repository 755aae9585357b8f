/*
 * Blocks the map with a non-cancelable dialog until foreground location is granted, then hands
 * control back to the fuel search screen. Three paths lead to completeLocationFlow: the permission
 * result, the intent-sender result and onResume, and each first checks that the location
 * permissions are granted. onResume covers permissions that are already granted, or were granted
 * while the dialog was in the background. The resultHandled flag lets the flow run only once, even
 * when several paths fire, for example a permission result followed by onResume.
 */
package com.brarilia.brarilia.location

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import bo.app.S1
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.analytics.CommonEvents
import com.brarilia.brarilia.analytics.MapLocationEvents
import com.brarilia.brarilia.databinding.DialogMapLocationRequiredBinding
import com.brarilia.brarilia.extensions.arePermissionsForLocationGranted
import com.brarilia.brarilia.extensions.widget.setSafeClickListener
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FuelSearchLocationListener
import org.koin.android.ext.android.inject

class MapLocationRequiredDialog : DialogFragment() {

   /**
    * When set, this must be a FuelSearchLocationListener, because completeLocationFlow casts it;
    * when null, the handoff is skipped but the dialog still dismisses.
    */
   var locationListener: LocationDialogListener? = null
   /**
    * This flag becomes true on the first completion, after which calls return without tracking or
    * dismissing again. It is a plain field, so a recreated fragment starts at false.
    */
   var resultHandled: Boolean = false
   var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
   var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

   private val analytics: AnalyticsTracker by inject()

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      isCancelable = false

      // A result finishes the flow only when both location permissions are granted. Otherwise the dialog stays open, and
      // since it cannot be cancelled the user must tap again.
      permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
         if (arePermissionsForLocationGranted()) {
            completeLocationFlow()
         }
      }
      intentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
         if (arePermissionsForLocationGranted()) {
            completeLocationFlow()
         }
      }
   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      dialog?.window?.let { window ->
         S1.v(window, 0)
      }
      viewBinding = DialogMapLocationRequiredBinding.inflate(inflater, container, false)
      return viewBinding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      analytics.track(MapLocationEvents.SHOWN)

      viewBinding.apply {
         buttonTurnOn.setSafeClickListener {
            permissionLauncher?.launch(
               arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
         }
      }
   }

   override fun onResume() {
      super.onResume()
      // Resuming with location already granted finishes the flow without any tap.
      if (arePermissionsForLocationGranted()) {
         completeLocationFlow()
      }
   }

   // Adds a placeholder entry to the saved state.
   override fun onSaveInstanceState(outState: Bundle) {
      outState.putString(WORKAROUND_FOR_BUG_19917_KEY, WORKAROUND_FOR_BUG_19917_VALUE)
      super.onSaveInstanceState(outState)
   }

   override fun onDestroy() {
      // After this point a click launches nothing, since the click handler uses a safe call.
      permissionLauncher = null
      intentSenderLauncher = null
      super.onDestroy()
   }

   /**
    * Completes the flow once: it tracks a continue event, reloads the fuel search fragment's view
    * model, clears the listener's pending request and reloads the search section if it is not
    * ready, then dismisses.
    */
   fun completeLocationFlow() {
      if (!resultHandled) {
         // The flag is set before any other work, so a second path that fires during this call
         // cannot repeat it.
         resultHandled = true
         analytics.track(CommonEvents.CONTINUE)
         locationListener?.let {
            // Any other listener type throws ClassCastException at this cast, and by then
            // resultHandled is already true.
            val listener = it as FuelSearchLocationListener
            val fragment = listener.fragment
            val granted = org.koin.core.instance.c.k(fragment)
            fragment.viewModel().load(granted)
            listener.pendingLocationRequest = null
            fragment.searchSection?.reloadIfNotReady()
         }
         // Dismissal happens whether or not a listener was set.
         dismissAllowingStateLoss()
      }
   }

   // region View Binding

   var viewBinding: DialogMapLocationRequiredBinding by org.koin.core.instance.c.V(this)

   // endregion

   // region Companion Objects

   companion object {
      private const val WORKAROUND_FOR_BUG_19917_KEY = "WORKAROUND_FOR_BUG_19917_KEY"
      private const val WORKAROUND_FOR_BUG_19917_VALUE = "WORKAROUND_FOR_BUG_19917_VALUE"
   }

   // endregion
}
