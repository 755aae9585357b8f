package com.google.android.material.tabs

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.brarilia.brarilia.analytics.ViewBookingsTab
import com.brarilia.brarilia.analytics.ViewFindLoadsTab
import com.brarilia.brarilia.analytics.ViewQuotesTab
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.DrawerSectionController
import com.brarilia.brarilia.loadboard.fragment.LoadBoardFragment

// findfuel10: R8's `d` is TabLayout.OnTabSelectedListener (`a` = onTabSelected, `b` = onTabReselected)
// and its `g` is TabLayout.Tab (`e` = position), pointed at in place; mode 2 is the find-fuel
// drawer's Nearby / Popular / Recent tabs (FindFuelFragment adds it to the drawer's sectionTabs).

/**
 * Mode 0 uses ViewPager, 1 ViewPager2, 2 DrawerSectionController, and any other value
 * LoadBoardFragment.
 */
public class k(
    @JvmField public val b: Any,
    /** Selects which kind of handler [b] is. */
    @JvmField public val a: Int,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (a) {
            // Throws on a null tab in modes 0 and 1.
            0 -> (b as ViewPager).currentItem = tab!!.position
            1 -> (b as ViewPager2).setCurrentItem(tab!!.position, true)
            2 -> {
                val controller = b as DrawerSectionController
                // The cast runs for every position, so the target must be a FindFuelFragment.
                val fragment = controller.a_3 as FindFuelFragment
                // Always runs, so a null tab or a position outside 0..2 ends with only this: a
                // selection the drawer makes itself (resetSections, resetIfHidden) marks the sheet
                // as set up, a later one opens the collapsed sheet.
                controller.onInitialLayout()
                // One page shows per tab: the nearby stops, the popular routes, the recent stops.
                val position = tab?.position
                if (position != null && position == 0) {
                    fragment.bindingHolder?.q()?.sectionTruckStops?.setVisible()
                    fragment.popularRoutesSection?.hidePopularRoutes()
                    controller.hideRecentSection()
                } else if (position != null && position == 1) {
                    // With no binding holder, nothing is shown or hidden.
                    val holder = fragment.bindingHolder
                    holder?.q()?.let { it.sectionPopularRoutes.root.setVisible() }
                    fragment.bindingHolder?.q()?.sectionTruckStops?.setGone()
                    controller.hideRecentSection()
                } else if (position != null && position == 2) {
                    val recentPurchases = fragment.recentPurchasesSection
                    recentPurchases?.refresh()

                    val recentlyViewed = fragment.recentSection
                    recentlyViewed?.refresh()

                    val holder = fragment.bindingHolder
                    if (holder != null) {
                        holder.q().sectionRecent.setVisible()
                    }
                    fragment.bindingHolder?.q()?.sectionTruckStops?.setGone()
                    fragment.popularRoutesSection?.hidePopularRoutes()
                }
            }
            else -> {
                // A null tab changes nothing here.
                if (tab != null) {
                    val fragment = b as LoadBoardFragment
                    // Shows one section, hides the other two and tracks that tab. Other positions
                    // change nothing.
                    when (tab.position) {
                        0 -> {
                            fragment.binding.groupFindLoads.setVisible()
                            fragment.binding.sectionBookings.setGone()
                            fragment.binding.sectionQuotes.setGone()
                            fragment.analytics.track(ViewFindLoadsTab.INSTANCE)
                        }
                        1 -> {
                            fragment.binding.groupFindLoads.setGone()
                            fragment.binding.sectionBookings.setVisible()
                            fragment.binding.sectionQuotes.setGone()
                            fragment.analytics.track(ViewBookingsTab.INSTANCE)
                        }
                        2 -> {
                            fragment.binding.groupFindLoads.setGone()
                            fragment.binding.sectionBookings.setGone()
                            fragment.binding.sectionQuotes.setVisible()
                            fragment.analytics.track(ViewQuotesTab.INSTANCE)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only mode 2 acts. Other modes, including LoadBoardFragment, do nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        when (a) {
            0, 1 -> {}
            2 -> (b as DrawerSectionController).onInitialLayout()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    private fun d() {
    }

    private fun e() {
    }
}
