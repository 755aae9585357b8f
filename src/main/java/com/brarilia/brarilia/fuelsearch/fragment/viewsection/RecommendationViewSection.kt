/*
 * Runs the recommendations bottom sheet of FindFuelFragment: a horizontal list of truck stops
 * under two tabs, where position 0 loads recommended stops and position 1 loads nearby stops
 * through the fragment's viewModel. setup must run once the fragment's view binding exists,
 * because it attaches the adapter, the tab listener and the sheet callback; releaseResources
 * detaches the same stored listener instances. Sheet visibility and height are driven through
 * BottomSheetBehavior, and list content is swapped between loading placeholders, results and an
 * empty-state text. Every view access goes through the nullable viewBindingAccessor, so calls made
 * while the binding is null do nothing, and most public methods return this section so calls can
 * be chained.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.common.extensions.widget.setDebouncedVibratedClickListener
import com.brarilia.brarilia.fuelsearch.adapter.RecommendedStopsAdapter
import com.brarilia.brarilia.fuelsearch.adapter.RecommendedStopsAdapter.Action
import com.brarilia.brarilia.fuelsearch.adapter.model.RecommendationItemModel
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

class RecommendationViewSection(private val fragment: FindFuelFragment) {

    /**
     * One adapter instance is shared by the list setup, the action handlers and the loading and
     * result methods, so each of them replaces content on the same adapter the RecyclerView shows.
     */
    private val recommendedStopsAdapter: RecommendedStopsAdapter by lazy {
        RecommendedStopsAdapter()
    }
    /**
     * Kept in a field so releaseResources can remove exactly the instance that setupSectionActions
     * added to the behavior.
     */
    private var recommendationsSectionSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Kept for the same reason as the sheet callback: removal needs the same listener object that
     * was added to the tabs.
     */
    private var recommendationsTabsListener: TabLayout.OnTabSelectedListener? = null
    var truckStopSelected: TruckStopUIModel? = null

    /**
     * The list gets its adapter first, then the adapter's action handler is set, then the tabs and
     * sheet listeners are wired.
     */
    fun setup() {
        setupList()
        setupListActions()
        setupSectionActions()
    }

    fun show() = with(fragment) {
        // Comparing with false means a null mini details section also skips the whole block, not
        // only a shown one.
        if (truckStopMiniDetailsSection?.isShown == false) {
            viewBindingAccessor?.recommendationsSection?.apply {
                val mBottomSheetBehavior =
                    BottomSheetBehavior.from(this.root)
                // The peek height is computed only when it is not positive, for example after
                // hide() has set it to 0.
                if (mBottomSheetBehavior.peekHeight <= 0) {
                    this.topSeparator.let { separator ->
                        if (ViewCompat.isLaidOut(separator) && !separator.isLayoutRequested) {
                            // Peek height is the separator's bottom plus 10 percent, truncated: a
                            // bottom of 205 px gives 205 + 20 = 225.
                            val intX = separator.bottom + (separator.bottom * .1).toInt()
                            mBottomSheetBehavior.peekHeight = intX
                        } else {
                            // Peek height depends on the separator position, so wait for its layout
                            separator.doOnNextLayout { laidOutSeparator ->
                                mBottomSheetBehavior.peekHeight =
                                    laidOutSeparator.bottom + (laidOutSeparator.bottom * .1).toInt()
                            }
                        }
                    }
                }
                // hide() makes the sheet hideable, so this is reset to stop the user from swiping
                // the shown sheet away.
                mBottomSheetBehavior.isHideable = false
                // An expanded sheet is left expanded; any other state, including hidden, moves to
                // collapsed at the peek height.
                if (mBottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
        this@RecommendationViewSection
    }

    fun hide() = with(fragment) {
        viewBindingAccessor?.recommendationsSectionParent?.let { rootView ->
            val behavior = BottomSheetBehavior.from(rootView)
            // Setting peek to 0 makes the next show() compute it again from the separator.
            behavior.peekHeight = 0
            // Must be set before requesting STATE_HIDDEN, because the behavior only hides sheets
            // marked hideable.
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        this@RecommendationViewSection
    }

    fun expand() = changeSectionState(BottomSheetBehavior.STATE_EXPANDED)

    fun collapse() = changeSectionState(BottomSheetBehavior.STATE_COLLAPSED)

    fun refresh() = with(fragment) {
        viewBindingAccessor?.recommendationsSection?.sectionTabs?.let {
            // Reloads only the selected tab's data; a position of -1 (no tab selected) matches
            // neither branch and nothing loads.
            when (it.selectedTabPosition) {
                0 -> viewModel.loadRecommendedStops()
                1 -> viewModel.loadNearbyStops()
            }
        }
        this@RecommendationViewSection
    }

    /**
     * Both tabs become visible, but only the one already selected triggers a load.
     */
    fun showAllTabs() = with(fragment) {
        viewBindingAccessor?.recommendationsSection?.apply {
            sectionTabs.getTabAt(0)?.apply {
                this.view.visibility = View.VISIBLE
                if (this.isSelected) {
                    viewModel.loadRecommendedStops()
                }
            }
            sectionTabs.getTabAt(1)?.apply {
                this.view.visibility = View.VISIBLE
                if (this.isSelected) {
                    viewModel.loadNearbyStops()
                }
            }
        }
        this@RecommendationViewSection
    }

    /**
     * Only visibility changes here, not the selected tab, and recommended stops load whichever tab
     * is selected.
     */
    fun showRecommendedTruckStopsTab() = with(fragment) {
        viewBindingAccessor?.recommendationsSection?.apply {
            sectionTabs.getTabAt(0)?.view?.visibility = View.VISIBLE
            sectionTabs.getTabAt(1)?.view?.visibility = View.GONE
            viewModel.loadRecommendedStops()
        }
        this@RecommendationViewSection
    }

    fun showNearbyTruckStopsTab() = with(fragment) {
        viewBindingAccessor?.recommendationsSection?.apply {
            sectionTabs.getTabAt(0)?.view?.visibility = View.GONE
            sectionTabs.getTabAt(1)?.view?.visibility = View.VISIBLE
            viewModel.loadNearbyStops()
        }
        this@RecommendationViewSection
    }

    /**
     * Shows five LoadingItem placeholders from the start of the list, with touch disabled until
     * showRecommendations turns it back on.
     */
    fun showLoadingProgress() = apply {
        fragment.viewBindingAccessor?.recommendationsSection?.apply {
            textEmptyState.visibility = View.GONE
            listContent.visibility = View.VISIBLE
            listContent.disableTouchEvents()
            listContent.scrollToPosition(0)
            recommendedStopsAdapter.clear()
            recommendedStopsAdapter.setNewContent(
                (1..5).map { RecommendationItemModel.LoadingItem })
            recommendedStopsAdapter.notifyDataSetChanged()
        }
    }

    fun showLocationNotAvailable() = with(fragment) {
        viewBindingAccessor?.recommendationsSection?.apply {
            // INVISIBLE rather than GONE keeps the list's space in the layout while the message
            // shows.
            listContent.visibility = View.INVISIBLE
            textEmptyState.text = getString(R.string.title_current_location_not_available)
            textEmptyState.visibility = View.VISIBLE
        }
        this@RecommendationViewSection
    }

    fun showNearbyTruckStopEmptyResults(radius: Int) = with(fragment) {
        viewBindingAccessor?.recommendationsSection?.apply {
            listContent.visibility = View.INVISIBLE
            // The radius is formatted into the string resource as its argument.
            textEmptyState.text = getString(
                R.string.title_no_brarilia_stops_within_radius,
                radius
            )
            textEmptyState.visibility = View.VISIBLE
        }
        this@RecommendationViewSection
    }

    fun showRecommendedTruckStopsEmptyResults() = with(fragment) {
        viewBindingAccessor?.recommendationsSection?.apply {
            listContent.visibility = View.INVISIBLE
            textEmptyState.text = getString(R.string.title_no_recommended_stops)
            textEmptyState.visibility = View.VISIBLE
        }
        this@RecommendationViewSection
    }

    /**
     * Content is replaced without a clear() call, and notifyDataSetChanged rebinds every row,
     * including rows that held placeholders.
     */
    fun showRecommendations(recommendations: List<RecommendationItemModel>) = apply {
        fragment.viewBindingAccessor?.recommendationsSection?.apply {
            textEmptyState.visibility = View.GONE
            listContent.visibility = View.VISIBLE
            listContent.enableTouchEvents()
            listContent.scrollToPosition(0)
            recommendedStopsAdapter.setNewContent(recommendations)
            recommendedStopsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns false when the binding or the parent view is missing, so callers treat that case as
     * not expanded.
     */
    fun isExpanded(): Boolean = fragment.viewBindingAccessor?.recommendationsSectionParent?.let {
        val behavior = BottomSheetBehavior.from(it)
        behavior.state == BottomSheetBehavior.STATE_EXPANDED
    } ?: false

    fun clearRecommendations() {
        recommendedStopsAdapter.clear()
    }

    private fun setupList() = with(fragment) {
        viewBindingAccessor?.recommendationsSection?.apply {
            listContent?.apply {
                adapter = recommendedStopsAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
        }
        this@RecommendationViewSection
    }

    private fun setupListActions() = with(fragment) {
        // The lambda runs with the Action as receiver, and the selected details are read from
        // LiveData once per action, at the time it fires.
        recommendedStopsAdapter.actions = {
            val truckStopDetails =
                viewModel.truckStopDetailsLiveData.value
            when (this) {
                is Action.ItemClick -> performViewAction {
                    // Only TruckStopItem clicks select a stop; placeholder items are ignored.
                    if (item is RecommendationItemModel.TruckStopItem) {
                        // A current selection is cleared first so the new selection replaces it.
                        if (truckStopDetails?.isSelected == true) {
                            clearTruckStopSelection()
                        }
                        truckStopSelectionSection.newSelection(item.truckStopUIModel)
                    }
                }
                is Action.FilterRecommendedStops -> when (getRecommendationsFilter()) {
                    is AnalyticEvent.ViewRecommendedStops.Filter.Recommended ->
                        activity?.onShowFilterRecommendedStops()
                    is AnalyticEvent.ViewRecommendedStops.Filter.Nearby ->
                        activity?.onShowRadiusDialog()
                }
                is Action.ToggleFavoriteItem -> performViewAction {
                    // Favoriting is delegated to the viewModel; the list updates only when new
                    // content arrives.
                    viewModel.toggleFavoriteTruckStop(item)
                }
            }
        }
        this@RecommendationViewSection
    }

    private fun setupSectionActions() = with(fragment) {
        viewBindingAccessor?.recommendationsSection?.apply {
            // Tapping the sheet itself toggles between expanded and collapsed.
            root.setDebouncedVibratedClickListener {
                if (isExpanded()) collapse() else expand()
            }
            // Closing clears stops in the viewModel rather than changing the sheet state here.
            buttonClose.setDebouncedVibratedClickListener { viewModel.clearRecommendedStops() }
            listContent.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = recommendedStopsAdapter
            }
            recommendationsTabsListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    when (tab?.position) {
                        // The load runs in the lambda passed to tryToShowProfileTips, and only
                        // while the fragment is still added.
                        0 -> tryToShowProfileTips(
                            getString(R.string.tooltip_recommended_stops),
                            tab.view.findViewById(R.id.textFavorites)
                        ) {
                            if (isAdded) viewModel.loadRecommendedStops()
                        }
                        1 -> tryToShowProfileTips(
                            getString(R.string.tooltip_nearby_stops),
                            tab.view.findViewById(R.id.textNearby)
                        ) {
                            if (isAdded) viewModel.loadNearbyStops()
                        }
                    }
                    // Rebinds all rows after a tab change, before any new data arrives.
                    recommendedStopsAdapter.notifyDataSetChanged()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            }
            // The listener was assigned on the line above, so the field is non-null here.
            sectionTabs.addOnTabSelectedListener(recommendationsTabsListener!!)
            recommendationsSectionSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // Expanding blurs the activity background; collapsing clears the blur and
                        // shows the tips.
                        BottomSheetBehavior.STATE_EXPANDED -> blurActivityBackground()
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            // Guards the work below because Fragment.getString throws when the
                            // fragment is not attached, and state changes can arrive after it
                            // detaches.
                            if (fragment.isAdded) {
                                clearActivityBackground()
                                tryToShowProfileTips(tipOrder = listOf(
                                    getString(R.string.tooltip_tap_current_location),
                                    getString(R.string.tooltip_recommended_stops)
                                ), anchorView = listOf(buttonCurrentLocation, root))

                                // With no mini details section shown, the map progress message is
                                // displayed; a null section skips this.
                                truckStopMiniDetailsSection?.apply {
                                    if (!isShown) {
                                        viewBindingAccessor?.mapLoadingSection?.showMapInProgressMessage()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val mBottomSheetBehavior = BottomSheetBehavior.from(root)
            mBottomSheetBehavior.addBottomSheetCallback(recommendationsSectionSheetCallback!!)
        }
        setupListActions()
        this@RecommendationViewSection
    }

    /**
     * Sets the target state directly; the behavior animates the sheet toward it.
     */
    private fun changeSectionState(state: Int) = apply {
        fragment.viewBindingAccessor?.recommendationsSection?.apply {
            root?.let { rootView ->
                val mBottomSheetBehavior = BottomSheetBehavior.from(rootView)
                mBottomSheetBehavior.state = state
            }
        }
    }

    /**
     * Removes the stored callback and tab listener, so they stop reaching this section and the
     * fragment.
     */
    fun releaseResources() = apply {
        fragment.viewBindingAccessor?.recommendationsSection?.apply {
            recommendationsSectionSheetCallback?.let {
                val mBottomSheetBehavior = BottomSheetBehavior.from(root)
                mBottomSheetBehavior.removeBottomSheetCallback(it)
            }
            recommendationsTabsListener?.let {
                sectionTabs.removeOnTabSelectedListener(it)
            }
        }
    }

    /**
     * Tab 1 maps to Nearby; any other position, including 0 and -1, and a missing binding all map
     * to Recommended.
     */
    internal fun getRecommendationsFilter() = fragment.viewBindingAccessor?.recommendationsSection?.sectionTabs?.selectedTabPosition?.let {
        when (it) {
            1 -> AnalyticEvent.ViewRecommendedStops.Filter.Nearby
            else -> AnalyticEvent.ViewRecommendedStops.Filter.Recommended
        }
    } ?: AnalyticEvent.ViewRecommendedStops.Filter.Recommended

    /**
     * Runs the block with the fragment as receiver so action handlers can call fragment members,
     * and returns this section.
     */
    private fun performViewAction(block: FindFuelFragment.() -> Unit) = apply {
        block.invoke(fragment)
    }

}
