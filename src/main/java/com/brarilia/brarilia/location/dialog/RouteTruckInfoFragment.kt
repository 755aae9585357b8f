/*
 * Onboarding page where the user enters truck tank size and fuel economy, backed by the
 * activity-scoped RoutePreferencesViewModel. Each input gets a FuelInputListener built from the
 * binding and this fragment. The model's tank text, mpg text and validation error come back
 * through TruckInfoStateObserver kinds 0, 1 and 2. The three buttons run OnBoardingFlowAction
 * kinds 0 to 2, and validateTankAndMpg runs once the observers are attached.
 */
package com.brarilia.brarilia.location.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilia.brarilia.account.ObserverAdapter
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewOnboardingNavigationTruckDetailsScreenEvent
import com.brarilia.brarilia.databinding.TruckInfoFragmentBinding
import com.brarilia.brarilia.extensions.widget.addTextListener
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setOnFocusChangeAction
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.onboarding.pages.fragment.TransitionFragment
import com.brarilia.brarilia.route.viewmodel.RoutePreferencesViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RouteTruckInfoFragment : TransitionFragment() {

    companion object

    /**
     * Shared with the activity, so its values outlive this fragment's view and other fragments of
     * the same activity see the same model.
     */
    val routeViewModel: RoutePreferencesViewModel by activityViewModel()
    internal var viewBinding: TruckInfoFragmentBinding by com.facebook.appevents.codeless.i.i0(this)

    private val analytics: AnalyticsManager by inject()

    /**
     * Exposed as a plain Java field, with no getter or setter.
     */
    @JvmField var listener: OnBoardingHost? = null

    // Region: Main Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = TruckInfoFragmentBinding.inflate(inflater, container)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.track(ViewOnboardingNavigationTruckDetailsScreenEvent.viewOnboardingNavigationTruckDetailsScreen)

        // One focus listener is shared by both inputs
        val scrollToggleListener = ScrollLayoutToggleListener.ForRouteInfoFragment(viewBinding)

        viewBinding.tankSizeEditText.apply {
            setOnFocusChangeAction(scrollToggleListener)
            addTextListener(FuelInputListener.Tank(viewBinding, this@RouteTruckInfoFragment))
        }

        viewBinding.mpgEditText.apply {
            setOnFocusChangeAction(scrollToggleListener)
            addTextListener(FuelInputListener.Mpg(viewBinding, this@RouteTruckInfoFragment))
        }

        // Next and continue use throttled clicks and not now a debounced one; kinds 0, 1 and 2
        // pick the action each runs.
        viewBinding.buttonNext.setThrottledClick(OnBoardingFlowAction(this, 0))

        viewBinding.buttonContinue.setThrottledClick(OnBoardingFlowAction(this, 1))

        viewBinding.buttonNotNow.setDebouncedClick(OnBoardingFlowAction(this, 2))

        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so a
        // recreated view does not collect duplicates.
        routeViewModel.apply {
            tankSizeText.observe(
                viewLifecycleOwner,
                ObserverAdapter(TruckInfoStateObserver(this@RouteTruckInfoFragment, 0), 27)
            )
            truckMpgText.observe(
                viewLifecycleOwner,
                ObserverAdapter(TruckInfoStateObserver(this@RouteTruckInfoFragment, 1), 27)
            )
            fuelValidationError.observe(
                viewLifecycleOwner,
                ObserverAdapter(TruckInfoStateObserver(this@RouteTruckInfoFragment, 2), 27)
            )
        }

        // The page starts with the description and onboarding buttons shown and the toolbar, next,
        // skip and divider hidden; buttonNext keeps its click action while gone.
        viewBinding.apply {
            textDescription.setVisible()
            toolbar.setGone()
            onboardingButtonsContainer.setVisible()

            buttonNext.setGone()
            buttonSkip.setGone()
            divider.setGone()
        }

        // Validation runs once on each view creation, against whatever tank and mpg values the
        // model already holds.
        routeViewModel.validateTankAndMpg()
    }
}
