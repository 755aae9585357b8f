/*
 * Shows the bottom sheet that appears on reaching a stop during turn-by-turn navigation, filled
 * from the arguments that newInstance packs into a Bundle. onViewCreated reads those arguments to
 * set the title and the end button's label, wires the two buttons, and starts loading the stop's
 * products into a list fed by ProductDiffViewModel. Both buttons act on the hosting navigation
 * activity through activityHolder. While activityHolder is null, a click only records the
 * analytics event.
 */
package com.brarilia.brarilia.turnbyturnnavigation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.analytics.NavigationReachedStopEvent
import com.brarilia.brarilia.analytics.TapNavigationGetFuelCode
import com.brarilia.brarilia.checkout.CheckoutActivity
import com.brarilia.brarilia.databinding.BottomSheetTruckStopArrivedBinding
import com.brarilia.brarilia.extensions.widget.addDividers
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.truckstop.adapter.ProductDiffAdapter
import com.brarilia.brarilia.truckstop.viewmodel.ProductDiffViewModel
import com.brarilia.brarilia.turnbyturnnavigation.TurnByTurnActivityHolder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TruckStopArrivedFragment : Fragment(), KoinComponent {
    /**
     * This is a plain field and is not kept in the arguments, so a fragment the system recreates
     * starts with it null until the host assigns it again.
     */
    var activityHolder: TurnByTurnActivityHolder? = null
    private var viewBinding: BottomSheetTruckStopArrivedBinding by com.facebook.appevents.codeless.i.i0(this)
    private val analyticsTracker: AnalyticsTracker by inject()
    private val viewModel: ProductDiffViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = BottomSheetTruckStopArrivedBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stopName = arguments?.getString(ARGUMENT_KEY_TRUCK_STOP_NAME)
        // A missing Bundle counts as not final, so the button reads as continuing the route.
        val isFinalDest = arguments?.getBoolean(ARGUMENT_KEY_IS_FINAL_DESTINATION) ?: false
        with(viewBinding) {
            // newInstance leaves the name key out when the name is null, so getString returns null
            // here and the generic fuel stop title is shown.
            textDestinationName.text = stopName ?: getString(R.string.title_fuel_stop)
            textArrived.text = getString(R.string.title_you_have_arrived)
            btnEndNavigation.text = when (isFinalDest) {
                true -> getString(R.string.action_end_route)
                false -> getString(R.string.action_continue_route)
            }

            btnGetFuelCode.setDebouncedClick {
                analyticsTracker.track(TapNavigationGetFuelCode.tapNavigationGetFuelCode)
                activityHolder?.activity?.run {
                    analytics.track(TapNavigationGetFuelCode.tapNavigationGetFuelCode)

                    (nextStop as? RouteStopModel.TruckStop)?.let { store ->
                        val intent = CheckoutActivity.createIntent(
                            this,
                            store.id,
                        )
                        // Checkout opens only when the activity's nextStop is a TruckStop, and it
                        // is given that stop's id, not the truck-stop-id argument.
                        startActivity(intent)
                    }
                    // This runs whether or not checkout was started, so the sheet closes and the
                    // instruction banner comes back in both cases.
                    dismissTruckStopFragment()
                    binding.expandableInstructionsBanner.setVisible()
                }

            }
            btnEndNavigation.setDebouncedClick {
                // The flag is read again from the arguments at click time rather than taken from
                // isFinalDest. Both branches record the same reached-stop event.
                if (arguments?.getBoolean(ARGUMENT_KEY_IS_FINAL_DESTINATION) ?: false) {
                    analyticsTracker.track(NavigationReachedStopEvent.NAVIGATION_REACHED_STOP)
                    activityHolder?.activity?.run {
                        // On the final stop, distance progress is recorded before finishWithStops
                        // is called.
                        trackDistanceProgress()
                        finishWithStops()
                    }
                } else {
                    analyticsTracker.track(NavigationReachedStopEvent.NAVIGATION_REACHED_STOP)
                    activityHolder?.activity?.run {
                        dismissTruckStopFragment()
                        binding.expandableInstructionsBanner.setVisible()
                    }
                }
            }
        }

        val productsAdapter = ProductDiffAdapter()
        with(viewBinding.truckStopProducts) {
            addDividers(R.color.colors_border_default_inverse, 3)
            adapter = productsAdapter
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // only the adapter of the current view receives lists.
        viewModel.products.observe(viewLifecycleOwner) { productsAdapter.submitList(it) }
        val storeId = arguments?.getString(ARGUMENT_KEY_TRUCK_STOP_ID)
        // Without a stop id no load starts and the product list stays empty.
        if (storeId != null) {
            lifecycleScope.launch {
                viewModel.loadProducts(storeId)
            }
        }
    }


    companion object {
        private const val ARGUMENT_KEY_TRUCK_STOP_NAME = "truck-stop-name"
        private const val ARGUMENT_KEY_TRUCK_STOP_ID = "truck-stop-id"
        private const val ARGUMENT_KEY_IS_FINAL_DESTINATION = "is-final-destination"

        fun newInstance(
            truckStopName: String?,
            truckStopId: String?,
            isFinalDest: Boolean,
        ) = TruckStopArrivedFragment().apply {
            arguments = Bundle().apply {
                // A null name or id leaves its key absent instead of storing null, and the reads
                // in onViewCreated treat an absent key as missing.
                truckStopName?.let { putString(ARGUMENT_KEY_TRUCK_STOP_NAME, it) }
                truckStopId?.let { putString(ARGUMENT_KEY_TRUCK_STOP_ID, it) }
                putBoolean(ARGUMENT_KEY_IS_FINAL_DESTINATION, isFinalDest)
            }
        }
    }
}
