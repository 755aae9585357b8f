package com.brarilia.brarilia.dashboard.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brarilia.brarilia.domain.msa.model.MsaLandingPageUiModel
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaContentCardFragment

/**
 * Adapter enabling the display of any fragment in a [ViewPager2].
 *
 * @property[pages] Generic pages to be hosted by the adapter.
 */
internal class DashboardPagerAdapter : FragmentStateAdapter {

    /**
     * Holds either Pair entries or MsaLandingPageUiModel entries, never a mix. The mode set in the
     * constructor decides which.
     */
    private val pages: List<Any?>

    // 0: pages are pairs holding fragments, 1: pages are MSA landing page models
    private val mode: Int

    /**
     * Creates a new [DashboardPagerAdapter] object.
     *
     * @param[fragmentManager] Fragment manager passed to [FragmentStateAdapter].
     * @param[lifecycle] Lifecycle passed to [FragmentStateAdapter].
     * @param[discountDetailsPages] Pairs whose second component is the fragment to be hosted by the adapter.
     */
    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        discountDetailsPages: List<Pair<*, Fragment>>
    ) : super(fragmentManager, lifecycle) {
        this.pages = discountDetailsPages
        this.mode = 0
    }

    constructor(
        fa: FragmentActivity,
        cards: List<MsaLandingPageUiModel>
    ) : super(fa) {
        this.pages = cards
        this.mode = 1
    }

    override fun createFragment(position: Int) = when (mode) {
        // The cast checks that the page is a Pair but not the Pair's type arguments. A second
        // component that is not a Fragment only fails at the cast below.
        0 -> pages[position] as Pair<*, *>
        else -> pages[position] as MsaLandingPageUiModel
    }.let {
        when (mode) {
            0 -> (it as Pair<*, *>).second as Fragment
            else -> MsaContentCardFragment().apply {
                arguments = Bundle().apply {
                    // The model goes in under the key "page", so whoever reads these arguments
                    // must use the same key.
                    putParcelable("page", it as MsaLandingPageUiModel)
                }
            }
        }
    }

    override fun getItemCount() = when (mode) {
        0 -> 2
        else -> pages.size
    }
}
