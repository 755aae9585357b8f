/*
 * Recommendation page for recent purchases. It overrides h0's members with the recent purchases
 * analytics event, the recent purchases binding section and two title strings, and starts loading
 * the stops when M is called. The load runs in the view model's scope on the IO dispatcher.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.appcompat.app.h0
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsErrorEvent
import com.brarilia.brarilia.analytics.RecentPurchaseStops
import com.brarilia.brarilia.databinding.RecommendedBinding
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecentPurchasesPage(val fragment: FindFuelFragment) : h0(fragment) {

  override fun B(): AnalyticsErrorEvent = RecentPurchaseStops.INSTANCE
  /**
   * Null when the fragment has no binding holder.
   */
  override fun s(): RecommendedBinding? = fragment.bindingHolder?.let { it.q().sectionRecentPurchases }
  /**
   * Starts the load, then returns this page itself.
   */
  override fun M(): h0 = run { loadTruckStops(); this }
  override fun T(): Int = R.string.title_recent_purchases
  /**
   * Uses the same empty-state string as the recently viewed page.
   */
  override fun l(): Int = R.string.title_none_in_last_30_days
  override fun r(): AnalyticsErrorEvent? = null

  fun loadTruckStops() {
    val viewModel = fragment.viewModel
    // launch starts the coroutine at once, so the load is already running when launchJob
    // receives it under this key.
    viewModel.launchJob(
      "getRecentPurchasesTruckStops",
      viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadRecentPurchases() }
    )
  }
}
