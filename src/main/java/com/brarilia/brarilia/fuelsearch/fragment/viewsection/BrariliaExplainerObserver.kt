package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.Observer

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment

/**
 * Forwards the explainer visibility flag straight to the map upsells section and keeps no state of
 * its own.
 */
class BrariliaExplainerObserver(private val fragment: FindFuelFragment, private val section: ObserversViewSection) :
    Observer<Boolean> {
    override fun onChanged(visible: Boolean?) {
        // The value is only required to be non-null once the section exists
        fragment.mapUpsellsSection?.changeBrariliaExplainerVisibility(visible!!)
    }
}
