/*
 * Handles a dismissed checkout modal by resetting the referral popup and then reloading content
 * through the view model.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.Observer

import com.brarilia.brarilia.dashboard.event.CheckoutModalEventProvider
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment

class CheckoutDismissedObserver(private val fragment: FindFuelFragment, private val section: ObserversViewSection) :
    Observer<CheckoutModalEventProvider.Dismissed> {
    override fun onChanged(event: CheckoutModalEventProvider.Dismissed) {
        // Skipped when the popups section is null; the reload below still runs.
        fragment.popupsViewSection?.resetReferral()
        fragment.viewModel.loadContent()
    }
}
