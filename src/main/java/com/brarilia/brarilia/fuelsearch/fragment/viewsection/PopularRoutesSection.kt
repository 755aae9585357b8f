/*
 * Shows or hides the drawer's popular routes section, and keeps the adapter for it and a list made
 * on first use.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.fuelsearch.adapter.PopularRoutesAdapter
import android.view.View
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState

class PopularRoutesSection(val fragment: FindFuelFragment) {

  /**
   * Created empty on the first read of value; later reads return that same list.
   */
  val popularRoutesLazy: Lazy<MutableList<Any>> = lazy { mutableListOf<Any>() }

  /** The drawer's list of popular routes; a tapped route goes to its listener. */
  val routesAdapter = PopularRoutesAdapter().apply { routes = arrayListOf() }

  fun hidePopularRoutes() {
    fragment.bindingHolder?.let { it.q().sectionPopularRoutes.root.visibility = View.GONE }
  }

  /**
   * Shown only in map view mode. In any other state, including a null viewState, the visibility is
   * left as it is.
   */
  fun showPopularRoutes() {
    if (fragment.viewModel.viewState?.viewMode is FindFuelFragmentViewState.ViewMode.Map) {
      fragment.bindingHolder?.let { it.q().sectionPopularRoutes.root.visibility = View.VISIBLE }
    }
  }
}
