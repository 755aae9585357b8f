/*
 * Built like the recent purchases page, but for recently viewed stops. The event, binding section,
 * title and job name differ, while the empty-state string and the null r() are the same.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.appcompat.app.h0
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsErrorEvent
import com.brarilia.brarilia.analytics.RecentlyViewedStops
import com.brarilia.brarilia.databinding.RecommendedBinding
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecentlyViewedPage(val fragment: FindFuelFragment) : h0(fragment) {

  override fun B(): AnalyticsErrorEvent = RecentlyViewedStops.INSTANCE
  override fun s(): RecommendedBinding? = fragment.bindingHolder?.let { it.q().sectionRecentlyViewed }
  override fun M(): h0 = run { loadTruckStops(); this }
  override fun T(): Int = R.string.title_recently_viewed
  override fun l(): Int = R.string.title_none_in_last_30_days
  override fun r(): AnalyticsErrorEvent? = null

  /**
   * The load runs in viewModelScope, so it isn't tied to this page's views and is cancelled only
   * when the view model is cleared.
   */
  fun loadTruckStops() {
    val viewModel = fragment.viewModel
    viewModel.launchJob(
      "getRecentVisitedTruckStops",
      viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadRecentlyViewed() }
    )
  }
}
