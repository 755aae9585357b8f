/*
 * On a fuel purchase event, refreshes FAQ availability first, then for barcode or show-codes
 * events closes the mini details and reloads content; every other event only reloads
 * notifications.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.Observer

import com.brarilia.brarilia.checkout.event.FuelPurchaseEvent
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment

class FuelPurchaseObserver(private val fragment: FindFuelFragment, private val section: ObserversViewSection) :
    Observer<FuelPurchaseEvent> {
    override fun onChanged(checkoutEvent: FuelPurchaseEvent) {
        fragment.viewModel.loadFAQOptionAvailability()
        // Equality checks against two exact event values.
        if (checkoutEvent == FuelPurchaseEvent.BarcodePurchase || checkoutEvent == FuelPurchaseEvent.ShowCodes) {
            fragment.truckStopMiniDetailsSection?.dismissTruckStopMiniDetails()
            fragment.viewModel.loadContent()
        } else {
            fragment.viewModel.loadNotifications()
        }
    }
}
