/*
 * Asks for location permission as an onboarding step, using a layout bound by hand in
 * onCreateView. onCreate registers the result launchers, which AndroidX requires before the
 * fragment starts. onViewCreated wires Continue to request fine and coarse location, wires Cancel
 * to exit onboarding, and plays the icon animation. A grant of either permission leads to
 * onContinue, which hands off to the hosting OnBoardingActivity to finish the flow. Both exits
 * depend on activityCallback being that activity.
 */
package com.brarilia.brarilia.location.dialog

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.rive.runtime.kotlin.RiveAnimationView
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.analytics.LocationPermissionGrantedEvent
import com.brarilia.brarilia.analytics.OnboardingExitedEvent
import com.brarilia.brarilia.analytics.OnboardingScreen
import com.brarilia.brarilia.analytics.UnlockDealsViewedEvent
import com.brarilia.brarilia.databinding.DialogUnlockDealsBinding
import com.brarilia.brarilia.extensions.widget.onClick
import com.brarilia.brarilia.onboarding.OnBoardingActivity
import com.brarilia.brarilia.onboarding.pages.fragment.OnBoardingBaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class UnlockDealsDialog : OnBoardingBaseFragment() {

    /**
     * Nullable because the launcher is only assigned in onCreate; the click handler uses a safe
     * call on it.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    private val analyticsTracker: Lazy<AnalyticsTracker> = inject()
    private val applicationScope: Lazy<CoroutineScope> = inject()

    // region listener

    var activityCallback: OnboardingCallback? = null

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A single granted entry is enough. For example, {fine=false, coarse=true} proceeds, while
        // all denied leaves the user on this page with no further action.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.values.any { it }) onContinue()
        }
        intentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) onContinue()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with attachToParent false, so the fragment manager attaches it.
        val view = inflater.inflate(R.layout.dialog_unlock_deals, container, false)
        // Binds the required child views; a missing one fails with its resource name
        var missingId = R.id.button_cancel
        // missingId is reassigned before each lookup, so when one returns null it still holds that
        // lookup's ID. For example, an absent image_icon leaves missingId as R.id.image_icon for
        // the error message.
        val buttonCancel = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
        if (buttonCancel != null) {
            missingId = R.id.button_continue
            val buttonContinue = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
            if (buttonContinue != null) {
                missingId = R.id.drawable_container
                // drawable_container is only checked for presence and is not passed to the
                // binding.
                if (ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? != null) {
                    missingId = R.id.image_icon
                    val imageIcon = ViewBindings.findChildViewById(view, missingId) as RiveAnimationView?
                    if (imageIcon != null) {
                        missingId = R.id.image_location
                        val imageLocation = ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?
                        if (imageLocation != null) {
                            missingId = R.id.progress_action
                            val progressAction = ViewBindings.findChildViewById(view, missingId) as ContentLoadingProgressBar?
                            if (progressAction != null) {
                                missingId = R.id.text_description
                                val textDescription = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                                if (textDescription != null) {
                                    missingId = R.id.text_title
                                    val textTitle = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                                    if (textTitle != null) {
                                        missingId = R.id.text_title_truck_safe_navigation
                                        val textTitleTruckSafeNavigation =
                                            ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?
                                        if (textTitleTruckSafeNavigation != null) {
                                            // The layout root must be a ScrollView; any other root
                                            // type makes this cast throw ClassCastException.
                                            viewBinding = DialogUnlockDealsBinding(
                                                view as ScrollView,
                                                buttonCancel,
                                                buttonContinue,
                                                imageIcon,
                                                imageLocation,
                                                progressAction,
                                                textDescription,
                                                textTitle,
                                                textTitleTruckSafeNavigation
                                            )
                                            return viewBinding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker.value.track(UnlockDealsViewedEvent)
        val binding = viewBinding
        binding.buttonContinue.onClick {
            // The system may grant only coarse location, which the result callback still accepts.
            permissionLauncher?.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        }
        binding.buttonCancel.onClick { onCancel() }
        // The coroutine runs in the fragment's lifecycleScope, which belongs to the fragment
        // rather than its view.
        lifecycleScope.launch {
            binding.imageIcon.play()
        }
    }

    private fun onCancel() {
        // When activityCallback is null nothing happens. Any callback other than an
        // OnBoardingActivity fails the cast with ClassCastException.
        activityCallback?.run {
            val activity = this as OnBoardingActivity
            // Exit is tracked through the activity's tracker, not this fragment's own tracker.
            activity.analyticsTracker.value.track(OnboardingExitedEvent(0, OnboardingScreen.UNLOCK_DEALS))
            activity.exitOnboarding()
        }
    }

    private fun onContinue() {
        // The grant event is tracked before the callback check, so it is recorded even when no
        // callback is set.
        analyticsTracker.value.track(LocationPermissionGrantedEvent)
        activityCallback?.run {
            val activity = this as OnBoardingActivity
            // The launch uses the activity's lifecycleScope, so finishing the flow is bound to the
            // activity rather than this fragment.
            activity.lifecycleScope.launch {
                activity.finishOnboardingFlow()
            }
        }
    }

    // region View Binding

    private var viewBinding: DialogUnlockDealsBinding by com.amplitude.android.internal.webview.a.Z(this)

    // endregion

    // region Companion

    companion object

    // endregion
}
