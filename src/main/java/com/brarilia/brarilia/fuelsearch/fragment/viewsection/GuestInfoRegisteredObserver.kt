/*
 * Reloads the find-fuel content through the view model whenever a guest registers their info; the
 * event's contents are not read.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.Observer

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.promotions.event.GuestInfoRegisteredEventProvider

class GuestInfoRegisteredObserver(private val fragment: FindFuelFragment, private val section: ObserversViewSection) :
    Observer<GuestInfoRegisteredEventProvider.InfoRegistered> {
    override fun onChanged(event: GuestInfoRegisteredEventProvider.InfoRegistered) {
        fragment.viewModel.loadContent()
    }
}
