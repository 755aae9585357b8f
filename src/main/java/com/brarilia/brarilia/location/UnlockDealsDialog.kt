/*
 * Runs an onboarding step that explains location-based deals and asks for fine and coarse
 * location. onCreate makes the dialog non-cancelable and full-screen, and registers launchers
 * whose results always move onboarding to the truck stops page, whatever the user granted. Cancel
 * instead records a decline and continues onboarding. Both paths go through hostCallback, which is
 * cast directly to OnBoardingActivity, and both do nothing beyond analytics when it is null.
 * Neither path dismisses the dialog in this class.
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
import com.brarilia.brarilia.analytics.AnalyticsEvent
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.analytics.CommonEvents
import com.brarilia.brarilia.analytics.LocationExplainerEvents
import com.brarilia.brarilia.analytics.UnlockDealsEvents
import com.brarilia.brarilia.databinding.DialogUnlockDealsBinding
import com.brarilia.brarilia.extensions.replaceFragment
import com.brarilia.brarilia.extensions.widget.setSafeClickListener
import com.brarilia.brarilia.onboarding.OnBoardingActivity
import com.brarilia.brarilia.onboarding.pages.fragment.OnboardingTruckStopsFragment
import org.koin.android.ext.android.inject

class UnlockDealsDialog : DialogFragment() {

   var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
   var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
   /**
    * Expected to be the onboarding activity, because both handlers cast it; any other type throws
    * ClassCastException when a handler runs.
    */
   var hostCallback: UnlockDealsCallback? = null

   private val analytics: AnalyticsTracker by inject()

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      // Ignoring back presses and outside taps means the user leaves only through Continue's
      // request or Cancel.
      isCancelable = false
      setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

      permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
         // A denied request advances exactly like a granted one, so onboarding moves on either
         // way.
         showTruckStops()
      }
      intentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
         showTruckStops()
      }
   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      // Assigned here because onViewCreated reads it through the delegate straight after.
      viewBinding = DialogUnlockDealsBinding.inflate(inflater, container, false)
      return viewBinding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      analytics.track(LocationExplainerEvents.SHOWN)

      viewBinding.apply {
         buttonContinue.setSafeClickListener {
            permissionLauncher?.launch(
               arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
         }
         // Cancel does not request any permission, so no launcher callback follows this path.
         buttonCancel.setSafeClickListener { onCancelRequested() }
      }
   }

   fun onCancelRequested() {
      hostCallback?.let {
         val activity = it as OnBoardingActivity
         // The decline goes through the activity's own analytics tracker, not the one injected
         // into this dialog.
         activity.analytics.track(AnalyticsEvent(0, UnlockDealsEvents.DECLINED))
         activity.continueOnboarding()
      }
   }

   fun showTruckStops() {
      // The continue event is tracked even when no host is set, before the null check.
      analytics.track(CommonEvents.CONTINUE)
      hostCallback?.let {
         val activity = it as OnBoardingActivity
         // Puts a new truck stops fragment into the activity's containerFragment, replacing
         // whatever page was shown there.
         activity.replaceFragment(R.id.containerFragment, OnboardingTruckStopsFragment())
      }
   }

   // region View Binding

   private var viewBinding: DialogUnlockDealsBinding by org.koin.core.instance.c.V(this)

   // endregion

   // region Companion Objects

   companion object

   // endregion
}
