/*
 * Reacts to the find-fuel bottom sheet moving and settling, keeping the map controls, search
 * views, open/close button and map visibility in step with how far the drawer is open. onSlide
 * hides search views once the sheet is mostly open and, while it is dragging or settling low,
 * passes the offset to the controller. onStateChanged applies the layout for each resting state
 * and logs list analytics. The dragging field links the two state callbacks: it is set when a drag
 * starts and read when the sheet comes to rest.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.CloseListView
import com.brarilia.brarilia.analytics.ExpandListView
import com.brarilia.brarilia.analytics.ShowListView
import com.brarilia.brarilia.databinding.FuelSearchBinding
import com.brarilia.brarilia.extensions.widget.fadeOutAndGone
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import kotlinx.coroutines.launch

class FindFuelBottomSheetCallback(
        private val fragment: FindFuelFragment,
        private val presenter: DrawerSectionController
) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * True from STATE_DRAGGING until the next collapsed, expanded, hidden or half-expanded state;
     * it tells a user drag apart from a programmatic state change, so only drags log the list
     * events.
     */
    private var dragging: Boolean = false

    override fun onSlide(view: View, pSlide: Float) {
        // The offset runs from 0 at collapsed to 1 at expanded and goes negative toward hidden;
        // above 0.6, e.g. 0.75, the location search, map-mode tabs, route header and price actions
        // are hidden.
        if (pSlide > 0.6f) {
            fragment.mapSection?.fragment?.apply {
                bindingHolder?.apply {
                    (b_3 as FuelSearchBinding).sectionSearchByLocation.root.fadeOutAndGone()
                }

                searchBarSection?.fragment?.apply {
                    mapModeSection?.fuelFragment?.bindingHolder?.apply {
                        (b_3 as FuelSearchBinding).sectionMap.tabsMapMode.setGone()
                    }
                    searchSection?.fragment?.apply {
                        bindingHolder?.apply { (b_3 as FuelSearchBinding).header.optimizedRouteHeader.root.setGone() }
                        bindingHolder?.apply { (b_3 as FuelSearchBinding).fuelPriceActions.root.setGone() }
                    }
                }
            }
        }
        // Below 0.4 and only while the sheet is moving, e.g. 0.2 during a drag, the controller
        // updates the drawer; offsets from 0.4 to 0.6 change nothing here.
        if (pSlide < 0.4f && (presenter.isSheetInState(BottomSheetBehavior.STATE_DRAGGING) ||
                        presenter.isSheetInState(BottomSheetBehavior.STATE_SETTLING))) {
            (presenter.a_3 as FindFuelFragment).lifecycleScope.launch {
                presenter.updateDrawerOnSlide(fragment, pSlide)
            }
        }
    }

    override fun onStateChanged(view: View, newState: Int) {
        // Throws if presenter.a_3 is not a FindFuelFragment.
        val drawerFragment = presenter.a_3 as FindFuelFragment
        when (newState) {
            // STATE_SETTLING is not handled, so a flag set by a drag survives the settle and is
            // still true when the final state arrives.
            BottomSheetBehavior.STATE_DRAGGING -> dragging = true
            BottomSheetBehavior.STATE_COLLAPSED -> {
                if (dragging) fragment.analytics.logEvent(CloseListView.closeListView)
                fragment.mapSection?.updateMapControls()
                // Collapsed and expanded show the open/close button. Half-expanded hides it.
                presenter.setOpenCloseVisible(true)
                drawerFragment.bindingHolder?.apply {
                    (b_3 as FuelSearchBinding).buttonOpenClose.apply {
                        setText(R.string.state_collapsed)
                        setIconResource(R.drawable.ic_list)
                    }
                }
                presenter.apply {
                    updatePeekHeight()
                    setMapVisible(true)
                    onCollapsed()
                }
                dragging = false
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                if (dragging) fragment.analytics.logEvent(ExpandListView.expandListView)
                // Repeats the hiding from onSlide so these views are gone once expanded, whatever
                // offsets were reported on the way.
                fragment.mapSection?.fragment?.apply {
                    bindingHolder?.apply {
                        (b_3 as FuelSearchBinding).sectionSearchByLocation.root.fadeOutAndGone()
                    }
                    searchBarSection?.fragment?.apply {
                        mapModeSection?.fuelFragment?.bindingHolder?.apply {
                            (b_3 as FuelSearchBinding).sectionMap.tabsMapMode.setGone()
                        }
                        searchSection?.fragment?.apply {
                            bindingHolder?.apply { (b_3 as FuelSearchBinding).header.optimizedRouteHeader.root.setGone() }
                            bindingHolder?.apply { (b_3 as FuelSearchBinding).fuelPriceActions.root.setGone() }
                        }
                    }
                }
                presenter.setOpenCloseVisible(true)
                drawerFragment.bindingHolder?.apply {
                    (b_3 as FuelSearchBinding).buttonOpenClose.apply {
                        setText(R.string.state_expanded)
                        setIconResource(R.drawable.ic_close)
                    }
                }
                presenter.apply {
                    updatePeekHeight()
                    // Only the expanded state hides the map; collapsed and half-expanded both set
                    // it visible.
                    setMapVisible(false)
                }
                dragging = false
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                // Hidden logs no event and leaves the button and map as they were; it only
                // refreshes the map controls and clears the flag.
                fragment.mapSection?.updateMapControls()
                dragging = false
            }
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                if (dragging) fragment.analytics.logEvent(ShowListView.showListView)
                fragment.mapSection?.updateMapControls()
                presenter.apply {
                    setOpenCloseVisible(false)
                    updatePeekHeight()
                    setMapVisible(true)
                }
                dragging = false
            }
        }
    }

}
