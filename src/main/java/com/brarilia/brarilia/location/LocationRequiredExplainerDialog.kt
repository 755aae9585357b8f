/*
 * Shows a full-screen, non-cancelable explainer telling the user that location is required, and
 * asks for fine and coarse location when Continue is tapped. Launchers are registered in onCreate,
 * the binding is inflated in onCreateView and read in onViewCreated, where the view event is also
 * tracked. Only Continue gets a click listener here, so this class dismisses the dialog only from
 * a launcher result callback, whether or not anything was granted.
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
import com.brarilia.brarilia.analytics.ViewLocationRequiredExplainer
import com.brarilia.brarilia.databinding.DialogLocationRequiredExplainerBinding
import com.brarilia.brarilia.extensions.widget.setSafeClickListener
import org.koin.android.ext.android.inject

class LocationRequiredExplainerDialog : DialogFragment() {

   var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
   var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
   private val analytics: AnalyticsTracker by inject()

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      // Back presses and outside taps are ignored, so the user has to go through the Continue
      // request to get past this dialog.
      isCancelable = false
      setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

      // A denial closes the dialog just like a grant does; any further checking is left to
      // whatever shows it next.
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
      // Assigned before onViewCreated runs, which reads it through the delegate.
      viewBinding = DialogLocationRequiredExplainerBinding.inflate(inflater, container, false)
      return viewBinding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      analytics.track(ViewLocationRequiredExplainer.viewLocationRequiredExplainer)

      viewBinding.apply {
         // No cancel button is wired here, so this request is the only action the dialog offers.
         buttonContinue.setSafeClickListener {
            permissionLauncher?.launch(
               arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
         }
      }
   }

   // region View Binding

   private var viewBinding: DialogLocationRequiredExplainerBinding by org.koin.core.instance.c.V(this)

   // endregion

   // region Companion Objects

   companion object

   // endregion
}
