/*
 * Handles taps from the route list and the truck stop list by opening the matching activity. The
 * constructor that is called fixes the mode: the order (fragment, section) gives mode 1, and the
 * order (section, fragment) gives mode 0. In mode 0, a ViewDetailsAction opens
 * TruckStopDetailsActivity and a GetFuelCodeAction opens CheckoutActivity. Each is tracked first
 * with the section's selected filter label. In mode 1, the action must be a
 * TruckStopDetailsAction, which opens the details screen through the binding root's context.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.analytics.ChooseFromOptimizedRouteList
import com.brarilia.brarilia.analytics.ChooseTruckStopFromList
import com.brarilia.brarilia.analytics.TapRouteListGetFuelCode
import com.brarilia.brarilia.checkout.CheckoutActivity
import com.brarilia.brarilia.databinding.FuelSearchBinding
import com.brarilia.brarilia.fuelsearch.adapter.GetFuelCodeAction
import com.brarilia.brarilia.fuelsearch.adapter.SearchAdapterBase
import com.brarilia.brarilia.fuelsearch.adapter.ViewDetailsAction
import com.brarilia.brarilia.fuelsearch.adapter.actions.TruckStopDetailsAction
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.truckstop.TruckStopDetailsActivity

/**
 * Lambda implementation that handles route list and truck stop list clicks.
 *
 * @param mode 0 for the route list rows' [ViewDetailsAction]s and [GetFuelCodeAction]s, 1 for [TruckStopDetailsAction]s
 * @param fragment the parent [FindFuelFragment] (for analytics context)
 * @param section the parent [DrawerSectionController] (for query access)
 */
class RecommendationActionHandler private constructor(
    private val mode: Int,
    private val fragment: FindFuelFragment,
    private val section: DrawerSectionController
) : (Any?) -> Unit {

    /**
     * Argument order alone picks the mode: putting the fragment first gives mode 1, for
     * TruckStopDetailsAction clicks.
     */
    constructor(fragment: FindFuelFragment, section: DrawerSectionController) : this(1, fragment, section)

    /**
     * Passing the section first selects mode 0, so every action given to this handler must be a
     * ViewDetailsAction or GetFuelCodeAction.
     */
    constructor(section: DrawerSectionController, fragment: FindFuelFragment) : this(0, fragment, section)

    override fun invoke(action: Any?) {
        when (mode) {
            // The cast throws ClassCastException for anything that is not a SearchAdapterBase, and
            // a null action throws as well.
            0 -> when (val routeAction = action as SearchAdapterBase) {
                is ViewDetailsAction -> {
                    // The analytics event is sent only when the section has a selected filter
                    // label, but navigation happens either way.
                    section.getSelectedFilterLabel()?.let {
                        fragment.analytics.track(ChooseFromOptimizedRouteList(it, routeAction.truckStop.formatOrdinal()))
                    }
                    val truckStop = routeAction.truckStop
                    // The details screen gets the whole truck stop together with the current map
                    // mode.
                    val nextIntent = TruckStopDetailsActivity.createIntent(
                        fragment.requireContext(),
                        truckStop,
                        mapMode = fragment.currentMapMode()
                    )
                    fragment.startActivity(nextIntent)
                }
                is GetFuelCodeAction -> {
                    section.getSelectedFilterLabel()?.let {
                        fragment.analytics.track(
                            TapRouteListGetFuelCode(it, routeAction.truckStop.formatOrdinal())
                        )
                    }
                    // Checkout receives only the stop entity's id, not the whole truck stop.
                    val truckStopId = routeAction.truckStop.entity.id
                    val nextIntent = CheckoutActivity.createIntent(fragment.requireContext(), truckStopId)
                    fragment.startActivity(nextIntent)
                }
            }
            else -> {
                // This cast throws for any action that is not a TruckStopDetailsAction, including
                // null.
                val detailsAction = action as TruckStopDetailsAction
                fragment.analytics.track(ChooseTruckStopFromList.chooseTruckStopFromList)
                // Unlike mode 0, this branch starts the activity from the binding root view's
                // context. Nothing happens when the binding holder or that context is null.
                fragment.bindingHolder?.let { holder ->
                    (holder.b_3 as FuelSearchBinding).root.context?.let {
                        val nextIntent = TruckStopDetailsActivity.createIntent(
                            it,
                            detailsAction.truckStop,
                            mapMode = fragment.currentMapMode()
                        )
                        it.startActivity(nextIntent)
                    }
                }
            }
        }
    }
}
