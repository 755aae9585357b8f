package com.brarilia.brarilia.location.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.analytics.AcceptLocationPermission
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewLocationExplainer
import com.brarilia.brarilia.databinding.DialogUnlockDealsBinding
import com.brarilia.brarilia.extensions.widget.setOnClickAction
import com.brarilia.brarilia.onboarding.NavigateToOnboardingLambda
import com.brarilia.brarilia.onboarding.OnBoardingActivity
import com.brarilia.brarilia.onboarding.SkipLocationLambda
import com.brarilia.brarilia.onboarding.pages.fragment.TransitionFragment

import kotlinx.coroutines.launch

class UnlockDealsDialogFragment : TransitionFragment() {

    var listener: LocationDialogMarker? = null
    var permissionLauncher: ActivityResultLauncher<*>? = null
    var intentSenderLauncher: ActivityResultLauncher<*>? = null

    /**
     * Set in onCreateView and used from onViewCreated onward, so it must not be read before
     * onCreateView runs.
     */
    private var viewBinding: DialogUnlockDealsBinding by i.i0(this)
    /**
     * Both values are created on first access and then reused. Callers cast them to
     * AnalyticsManager and LocationOnboardingProvider, which throws if the provider returns
     * another type.
     */
    val analyticsTracker: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, UnlockDealsLazyProvider(this, 0))
    val viewModel: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, UnlockDealsLazyProvider(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult has to be called before the fragment is started, so both
        // launchers are created here. Kind 0 and 1 select permission or intent sender handling in
        // UnlockDealsResultCallback.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            UnlockDealsResultCallback(this, 0),
        )
        intentSenderLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            UnlockDealsResultCallback(this, 1),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = DialogUnlockDealsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * The explainer event is tracked on every view creation, so a recreated view sends it again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (analyticsTracker.value as AnalyticsManager).track(ViewLocationExplainer)
        with(viewBinding) {
            buttonContinue.setOnClickAction(UnlockDealsAction(this@UnlockDealsDialogFragment, 0))
            buttonCancel.setOnClickAction(UnlockDealsAction(this@UnlockDealsDialogFragment, 1))
            // update suspends, so it runs in the fragment's lifecycleScope and is cancelled when
            // the fragment is destroyed.
            lifecycleScope.launch {
                LocationTextUpdater(
                    fragment = this@UnlockDealsDialogFragment,
                    binding = this@with,
                ).update()
            }
        }
    }

    /**
     * Does nothing while listener is null. A non-null listener must be an OnBoardingActivity or
     * the cast throws.
     */
    fun navigateToOnboarding() {
        listener?.let {
            val activity = it as OnBoardingActivity
            activity.lifecycleScope.launch(block = NavigateToOnboardingLambda(activity, null))
        }
    }

    /**
     * The event is tracked before the listener check, so it is sent even when no listener is set.
     */
    fun onSkipClicked() {
        (analyticsTracker.value as AnalyticsManager).track(AcceptLocationPermission)
        listener?.let {
            val activity = it as OnBoardingActivity
            activity.lifecycleScope.launch(block = SkipLocationLambda(activity, null))
        }
    }

    companion object
}
