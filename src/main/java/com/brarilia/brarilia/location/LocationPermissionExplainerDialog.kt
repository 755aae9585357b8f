/*
 * Presents a full-screen explainer before the app asks for foreground location. onCreate makes the
 * dialog non-cancelable, applies the full-screen style and registers the result launchers.
 * onCreateView inflates the binding, which onViewCreated then uses to track the view event and
 * wire the buttons. Continue requests fine and coarse location together, and any permission result
 * closes the dialog whatever was granted; Cancel closes it directly.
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
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.analytics.ViewLocationExplainer
import com.brarilia.brarilia.databinding.DialogLocationExplainerBinding
import com.brarilia.brarilia.extensions.widget.setSafeClickListener
import org.koin.android.ext.android.inject

class LocationPermissionExplainerDialog : DialogFragment() {

   var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
   var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
   private val analytics: AnalyticsTracker by inject()

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      // With back presses and outside taps ignored, the buttons or a result callback are the only
      // ways this code closes the dialog.
      isCancelable = false
      // setStyle has to run before the dialog is built, which is why it sits in onCreate and not
      // in a later callback.
      setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

      permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
         dismissAllowingStateLoss()
      }
      intentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
         dismissAllowingStateLoss()
      }
   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      // The binding must be assigned here, because onViewCreated reads it through the delegate
      // right after.
      viewBinding = DialogLocationExplainerBinding.inflate(inflater, container, false)
      return viewBinding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      analytics.track(ViewLocationExplainer.viewLocationExplainer)

      viewBinding.apply {
         buttonContinue.setSafeClickListener {
            // Both permissions go in one request, so the callback receives a single map covering
            // both and dismisses once.
            permissionLauncher?.launch(
               arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
         }
         buttonCancel.setSafeClickListener { dismissAllowingStateLoss() }
      }
   }

   // region View Binding

   private var viewBinding: DialogLocationExplainerBinding by org.koin.core.instance.c.V(this)

   // endregion

   // region Companion Objects

   companion object

   // endregion
}
