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

/**
 * Mode 0 uses ViewPager, 1 ViewPager2, 2 DrawerSectionController, and any other value
 * LoadBoardFragment.
 */
public class k(
    @JvmField public val b: Any,
    /** Selects which kind of handler [b] is. */
    @JvmField public val a: Int,
) : d {
    override fun a(tab: g?) {
        when (a) {
            // Throws on a null tab in modes 0 and 1.
            0 -> (b as ViewPager).currentItem = tab!!.e
            1 -> (b as ViewPager2).b(tab!!.e, true)
            2 -> {
                val controller = b as DrawerSectionController
                // The cast runs for every position, so the target must be a FindFuelFragment even
                // when position 0 never uses it.
                val fragment = controller.target as FindFuelFragment
                // Always resets, so a null tab or a position outside 0..2 ends with only the
                // reset.
                controller.resetSections()
                val position = tab?.e
                if (position != null && position == 0) {
                    controller.showFirst()
                    controller.refreshRecent()
                    controller.refreshRecommendations()
                } else if (position != null && position == 1) {
                    // With no binding holder, only the hide and refresh run.
                    val holder = fragment.bindingHolder
                    holder?.current()?.let { setVisible(it.root) }
                    DrawerSectionController.hideSection(controller)
                    controller.refreshRecommendations()
                } else if (position != null && position == 2) {
                    val recentPurchases = fragment.recentPurchasesSection
                    recentPurchases?.loadRecentlyViewed()

                    val recommendations = fragment.recommendationsSection
                    recommendations?.loadRecentPurchases()

                    val holder = fragment.bindingHolder
                    if (holder != null) {
                        setVisible(holder.current().sectionRecent)
                    }
                    DrawerSectionController.hideSection(controller)
                    controller.refreshRecent()
                }
            }
            else -> {
                // A null tab changes nothing here.
                if (tab != null) {
                    val fragment = b as LoadBoardFragment
                    // Shows one section, hides the other two and tracks that tab. Other positions
                    // change nothing.
                    when (tab.e) {
                        0 -> {
                            setVisible(fragment.binding3.groupFindLoads)
                            setGone(fragment.binding3.sectionBookings)
                            setGone(fragment.binding3.sectionQuotes)
                            fragment.analytics.track(ViewFindLoadsTab)
                        }
                        1 -> {
                            setGone(fragment.binding3.groupFindLoads)
                            setVisible(fragment.binding3.sectionBookings)
                            setGone(fragment.binding3.sectionQuotes)
                            fragment.analytics.track(ViewBookingsTab)
                        }
                        2 -> {
                            setGone(fragment.binding3.groupFindLoads)
                            setGone(fragment.binding3.sectionBookings)
                            setVisible(fragment.binding3.sectionQuotes)
                            fragment.analytics.track(ViewQuotesTab)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only mode 2 acts. Other modes, including LoadBoardFragment, do nothing.
     */
    override fun b() {
        when (a) {
            0, 1 -> {}
            2 -> (b as DrawerSectionController).resetSections()
        }
    }

    private fun c() {
    }

    private fun d() {
    }

    private fun e() {
    }
}
