/*
 * Explains during onboarding why location is needed and hands the outcome to the onboarding
 * activity. onCreate registers the permission and intent sender launchers with
 * AltExplainerResultCallback. onViewCreated logs the view, binds continue and cancel to
 * ExplainerAltAction kinds 0 and 1 and starts LocationTextUpdater. LocationOnboardingProvider
 * kinds 0 and 1 lazily supply the tracker and view model shared with those helpers. Both
 * navigation methods go through the listener cast to OnBoardingActivity, so without a listener the
 * flow stops silently.
 */
package com.brarilia.brarilia.location.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.analytics.AcceptLocationPermission
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewLocationExplainer
import com.brarilia.brarilia.common.location.LocationRequestResolver
import com.brarilia.brarilia.databinding.DialogUnlockDealsBinding
import com.brarilia.brarilia.extensions.widget.setOnClickAction
import com.brarilia.brarilia.onboarding.OnBoardingActivity
import com.brarilia.brarilia.onboarding.OnBoardingDestinationLambda
import com.brarilia.brarilia.onboarding.OnBoardingFirstLaunchLambda
import com.brarilia.brarilia.onboarding.pages.fragment.TransitionFragment

import kotlinx.coroutines.launch

class UnlockDealsDialogFragment : TransitionFragment() {

    /**
     * Typed LocationDialogMarker but cast to OnBoardingActivity when used, so any other host
     * throws.
     */
    var listener: LocationDialogMarker? = null
    /**
     * Public and null until onCreate registers them.
     */
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    internal var viewBinding: DialogUnlockDealsBinding by i.i0(this)
    /**
     * Typed Any?; readers cast it to AnalyticsManager.
     */
    val analyticsTracker: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, LocationOnboardingProvider(this, 0))
    /**
     * LocationTextUpdater casts this to WhatBringsYouHereParamsViewModel, so the provider must
     * return that type.
     */
    val viewModel: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, LocationOnboardingProvider(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult has to be called before the fragment is started, so both
        // launchers are created here. Kind 0 and 1 select permission or intent sender handling in
        // AltExplainerResultCallback.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            AltExplainerResultCallback(this, 0),
        )
        intentSenderLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            AltExplainerResultCallback(this, 1),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to the container; the fragment manager attaches the returned root.
        viewBinding = DialogUnlockDealsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (analyticsTracker.value as AnalyticsManager).track(ViewLocationExplainer.viewLocationExplainer)
        with(viewBinding) {
            buttonContinue.setOnClickAction(ExplainerAltAction(this@UnlockDealsDialogFragment, 0))
            buttonCancel.setOnClickAction(ExplainerAltAction(this@UnlockDealsDialogFragment, 1))
            // The texts are filled in a coroutine, so the layout's own values show until update
            // finishes; it is cancelled with the fragment's lifecycle.
            lifecycleScope.launch {
                LocationTextUpdater(
                    fragment = this@UnlockDealsDialogFragment,
                    binding = this@with,
                ).update()
            }
        }
    }

    /**
     * Starts OnBoardingFirstLaunchLambda in the activity's scope, so it keeps running if this
     * fragment goes away.
     */
    fun navigateToOnboarding() {
        listener?.let {
            val activity = it as OnBoardingActivity
            activity.lifecycleScope.launch(block = OnBoardingFirstLaunchLambda(activity, null))
        }
    }

    /**
     * Logs AcceptLocationPermission, then starts OnBoardingDestinationLambda in the activity's
     * scope.
     */
    fun onSkipClicked() {
        (analyticsTracker.value as AnalyticsManager).track(AcceptLocationPermission.INSTANCE)
        listener?.let {
            val activity = it as OnBoardingActivity
            activity.lifecycleScope.launch(block = OnBoardingDestinationLambda(activity, null))
        }
    }

    /**
     * Location services are off: a resolvable failure asks for them through the system dialog,
     * any other failure continues onboarding without location.
     */
    fun onLocationServicesFailed(resolver: LocationRequestResolver?) {
        if (resolver != null) {
            // The system dialog's result comes back to AltExplainerResultCallback kind 1; a null
            // launcher does nothing.
            intentSenderLauncher?.launch(IntentSenderRequest.Builder(resolver.exception.resolution).build())
        } else {
            navigateToOnboarding()
        }
    }

    companion object
}
