package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.domain.truckstops.entity.ComponentFactory
import android.view.View
import com.alvotia.core.AppContext
import com.brarilia.brarilia.analytics.mapModeDisplayName
import androidx.compose.animation.core.s2
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.DismissRealTwoFaWarningBannerEvent
import com.brarilia.brarilia.analytics.EventParams
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.analytics.ViewTripOptimizedRouteScreen
import com.brarilia.brarilia.contentcard.ContentCardsObserver
import com.brarilia.brarilia.databinding.PartialFindFuelTruckStopListBinding
import com.brarilia.brarilia.databinding.FuelSearchBinding
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.extensions.widget.isVisible
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.extensions.widget.showWithFade
import com.brarilia.brarilia.fuelsearch.adapter.OptimizedRouteAdapter
import com.brarilia.brarilia.fuelsearch.adapter.TruckStopDetailsAdapter
import com.brarilia.brarilia.fuelsearch.adapter.WeighStationDetailsAdapter
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.fuelsearch.model.FilterOption
import com.brarilia.brarilia.fuelsearch.model.FindFuelDrawerTab
import com.brarilia.brarilia.route.mapper.TruckStopMinimalEntityToUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Controls drawer content display, sizing, expansion, and interaction for FindFuelFragment.
 *
 * Handles drawer peek height, expand/collapse, content visibility for the unified
 * drawer (search results, loading, errors), banner management, and bottom sheet configuration.
 */
class DrawerSectionController(fragment: FindFuelFragment) : s2(fragment) {

    // Created in setupBanners().
    var contentCardsObserver: ContentCardsObserver? = null

    // Banner collectors started in setupBanners(); a later call replaces them.
    private var twoFaBannerJob: Job? = null
    private var contactSupportBannerJob: Job? = null

    var appContext: AppContext? = null

    // State flags
    var mapPending = false
    var sheetInitialized = false

    // Tab layout listeners, removed in removeTabListeners()
    var tabListener: FuelOptionTabListener? = null
    var layoutListener: android.view.View.OnLayoutChangeListener? = null

    // Cleared on reset
    var selectedTabListener: TabLayout.OnTabSelectedListener? = null
    var reselectedTabListener: TabLayout.OnTabSelectedListener? = null

    /** The route tabs' positions of the cost-saver and time-saver routes, set as the tabs are built. */
    var costSaverTabPosition = -1
    var timeSaverTabPosition = -1

    /** The cost-saver route's tab, which its tooltip points at; null while there is none. */
    val costSaverTab: View?
        get() = routeTabView(costSaverTabPosition)

    /** The time-saver route's tab, which its tooltip points at; null while there is none. */
    val timeSaverTab: View?
        get() = routeTabView(timeSaverTabPosition)

    private fun routeTabView(position: Int): View? =
        (a_3 as FindFuelFragment).bindingHolder?.q()?.layoutRouteTabs?.tabsRoutes?.getTabAt(position)?.view

    /** The sheet callback the fragment adds to the drawer, kept so that it removes the same one. */
    var bottomSheetCallback: FindFuelBottomSheetCallback? = null

    // Adapters (lazy)
    val truckStopAdapterDelegate: Lazy<TruckStopDetailsAdapter> = lazy { TruckStopDetailsAdapter() }

    /**
     * Created on the first getWeighStationAdapter() call, with an empty list (ComponentFactory 16).
     */
    val weighStationAdapterDelegate: Lazy<WeighStationDetailsAdapter> = lazy { ComponentFactory(16).invoke() as WeighStationDetailsAdapter }

    // region Drawer Content Visibility

    /**
     * Shows or hides the truck stop results list, optionally clearing its adapter first.
     */
    fun setTruckStopsVisible(visible: Boolean, clearExisting: Boolean) {
        val fragment = a_3 as FindFuelFragment
        fragment.bindingHolder?.q()?.apply {
            includeTruckstopDetailsLayout.rvSearchResults.apply {
                if (clearExisting) {
                    (adapter as? TruckStopDetailsAdapter)?.let {
                        it.truckStops.clear()
                        it.notifyDataSetChanged()
                    }
                }
                setVisibilityFlag(visible)
            }
        }
    }

    /**
     * Sets loading state visibility in the unified drawer.
     */
    fun setLoadingVisible(visible: Boolean) {
        val fragment = a_3 as FindFuelFragment
        fragment.bindingHolder?.q()?.apply {
            includeTruckstopDetailsLayout.loadingView.setVisibilityFlag(visible)
        }
    }

    /**
     * Sets error state visibility in the unified drawer.
     */
    fun setFailureVisible(visible: Boolean) {
        val fragment = a_3 as FindFuelFragment
        fragment.bindingHolder?.q()?.apply {
            includeTruckstopDetailsLayout.textFailureState.setVisibilityFlag(visible)
            includeTruckstopDetailsLayout.buttonRetry.setVisibilityFlag(visible)
        }
    }

    /**
     * Shows or hides the route list; hiding it also clears the optimized route.
     */
    fun setRouteStopsVisible(visible: Boolean, clearExisting: Boolean) {
        val fragment = a_3 as FindFuelFragment
        fragment.bindingHolder?.q()?.apply {
            includeTruckstopDetailsLayout.routeRecyclerView.apply {
                if (clearExisting) {
                    (adapter as? OptimizedRouteAdapter)?.submitList(emptyList())
                }
                // Hiding clears the optimized route in the view model even when clearExisting is
                // false.
                if (!visible) {
                    fragment.viewModel.setOptimizedRoute(emptyList<Any>())
                }
                setVisibilityFlag(visible)
            }
        }
    }

    // endregion

    // region Expansion Control

    fun setSheetState(state: Int) {
        val fragment = a_3 as FindFuelFragment
        fragment.bindingHolder?.q()?.apply {
            BottomSheetBehavior.from(root).state = state
        }
    }

    fun setOpenCloseVisible(visible: Boolean) {
        val holder = (a_3 as FindFuelFragment).bindingHolder
        // Does nothing without a binding.
        if (holder != null) {
            (holder.b_3 as FuelSearchBinding).buttonOpenClose.setVisibilityFlag(visible)
        }
    }

    fun collapseUnlessTabSelected() {
        val fragment = a_3 as FindFuelFragment
        // Collapses when the view mode is not Map or when Map has no tab.
        val hasTabSelected = (fragment.viewModel.viewState?.viewMode as? FindFuelFragmentViewState.ViewMode.Map)?.tab != null
        if (!hasTabSelected) setSheetState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    fun onPromptDismissed() {
        val fragment = a_3 as FindFuelFragment
        // The event is tracked before the prompt is dismissed, with the current map mode's display
        // name.
        fragment.analytics.track(DismissRealTwoFaWarningBannerEvent(fragment.currentMapMode().mapModeDisplayName()))
        fragment.viewModel.dismissTwoFaWarningPrompt()
    }

    fun expandSheet() {
        setSheetState(BottomSheetBehavior.STATE_HALF_EXPANDED)
    }

    fun expandIfCollapsed() {
        // Only expands from collapsed; any other sheet state is left alone.
        if (isSheetInState(BottomSheetBehavior.STATE_COLLAPSED)) expandSheet()
    }

    fun onInitialLayout() {
        // The first call only marks the sheet as initialized; later calls expand it to half height
        // if it is collapsed. resetSections() and resetIfHidden() clear the flag, so the next call
        // after them does not expand.
        if (sheetInitialized && isSheetInState(BottomSheetBehavior.STATE_COLLAPSED)) {
            expandSheet()
        }
        if (!sheetInitialized) {
            sheetInitialized = true
        }
    }

    // endregion

    // region Info Accessors

    fun getSelectedFilterLabel(): String? {
        val holder = (a_3 as FindFuelFragment).bindingHolder
        // Null when there is no binding, when no tab is selected, or when the tag is not a
        // FilterOption.
        val tabLayout = holder?.q()?.includeTruckstopDetailsLayout?.tabLayout ?: return null
        val selectedIndex = tabLayout.selectedTabPosition
        return tabLayout.getTabAt(selectedIndex)?.tag?.let { (it as? FilterOption)?.label }
    }

    fun getTruckStopAdapter(): TruckStopDetailsAdapter {
        return truckStopAdapterDelegate.value
    }

    fun getWeighStationAdapter(): WeighStationDetailsAdapter {
        return weighStationAdapterDelegate.value
    }

    // endregion

    // region UI Setup

    /**
     * Hides the search header title in the unified drawer.
     */
    fun hideHeader() {
        val fragment = a_3 as FindFuelFragment
        fragment.bindingHolder?.q()?.apply {
            textSearchResultTitle.setGone()
        }
    }

    /**
     * Hides the filter tab layout and optionally clears it.
     */
    fun hideTabs(shouldClear: Boolean) {
        val fragment = a_3 as FindFuelFragment
        fragment.bindingHolder?.q()?.apply {
            includeTruckstopDetailsLayout.tabLayout.apply {
                if (shouldClear) removeAllTabs()
                setGone()
            }
        }
    }

    // endregion

    /**
     * Resets the drawer to its default state.
     */
    fun reset() {
        // Reset tab managers state
        selectedTabListener = null
        // These two are only cleared, not removed from the tab layout; removeTabListeners()
        // handles tabListener and layoutListener.
        reselectedTabListener = null

        // Remove tab listeners
        removeTabListeners()
        // Listeners are removed before the tabs are cleared, while tabListener and layoutListener
        // still point at the registered instances.
        hideTabs(true)

        // Clear drawer content state
        setLoadingVisible(false)
        setFailureVisible(false)
        setTruckStopsVisible(false, true)
        setRouteStopsVisible(false, true)

        // Hide the drawer content container, and the route's settings with the route
        val fragment = a_3 as FindFuelFragment
        fragment.bindingHolder?.q()?.apply {
            includeTruckstopDetailsLayout.root.setGone()
            sectionRoute.buttonSettings.setGone()
        }
    }

    fun hideRecentSection() {
        val holder = (a_3 as FindFuelFragment).bindingHolder
        if (holder != null) {
            // Assumes q() is non-null whenever the holder exists; a null there throws.
            holder.q()!!.sectionRecent.setGone()
        }
    }

    /**
     * Shows truck stop list and hides empty state views.
     */
    fun showTruckStopList(binding: PartialFindFuelTruckStopListBinding?) {
        binding?.apply {
            dividerListTitle.setVisible()
            listTruckStops.setVisible()
            textEmptyState.setGone()
        }
    }

    // region Bottom Sheet Configuration

    fun isSheetInState(state: Int): Boolean {
        val holder = (a_3 as FindFuelFragment).bindingHolder
        val sheet = if (holder != null) (holder.b_3 as FuelSearchBinding).includeDrawer.root else null
        // False when there is no binding, so callers treat a missing sheet as "not in that state".
        return sheet != null && BottomSheetBehavior.from(sheet).state == state
    }

    fun configureBottomSheet() {
        val fragment = a_3 as FindFuelFragment
        // Set before applyMapTabSelection(), which does nothing while this flag is false.
        mapPending = true
        applyMapTabSelection()

        fragment.bindingHolder?.q()?.apply {
            val behavior = BottomSheetBehavior.from(root)
            behavior.isDraggable = true

            // Peek height not measured yet
            if (behavior.peekHeight <= 0) {
                fragment.lifecycleScope.launch {
                    behavior.peekHeight = com.facebook.appevents.o.p(computePeekHeight(), fragment.resources.displayMetrics).toInt()
                }
            }

            behavior.isFitToContents = false
            behavior.halfExpandedRatio = 0.4f  // Pull up 40% of screen for results
            val section = fragment.bottomDrawerSection
            val bottomPadding = if (section != null) {
                val paddingDp = when ((section.a_3 as FindFuelFragment).viewModel.viewState) {
                    is FindFuelFragmentViewState.LocationSearch -> 140  // No route yet
                    is FindFuelFragmentViewState.RouteSearch,
                    is FindFuelFragmentViewState.OptimizedRouteSearch -> 60  // In route mode
                    else -> 140
                }
                com.facebook.appevents.o.p(paddingDp, fragment.resources.displayMetrics).toInt()
            } else {
                0
            }
            // Peek height is the mode padding plus topInset. For example, a location search gives
            // 140 dp converted with the display metrics, plus topInset; without an optimized
            // route section it is topInset alone.
            behavior.peekHeight = bottomPadding + fragment.topInset
            behavior.isHideable = false
        }
    }

    fun removeTabListeners() {
        val fragment = a_3 as FindFuelFragment
        fragment.bindingHolder?.q()?.apply {
            includeTruckstopDetailsLayout.tabLayout.apply {
                tabListener?.let { removeOnTabSelectedListener(it) }
                layoutListener?.let { removeOnLayoutChangeListener(it) }
            }
        }
        // The fields are cleared even when there is no binding, so those listeners are not removed
        // from the tab layout in that case.
        tabListener = null
        layoutListener = null
    }

    // endregion

    // region Visibility Management

    fun updateListVisibility() {
        val fragment = a_3 as FindFuelFragment
        val binding = fragment.bindingHolder?.q() ?: return
        val list = when (fragment.currentMapMode()) {
            // Fuel and parking share the truck stop list.
            MapModeState.Fuel, MapModeState.Parking -> binding.containerTruckStop.listTruckStops
            MapModeState.WeighStation -> binding.containerWeighStation.listWeighStations
        }
        com.facebook.appevents.internal.d.X(list)
    }

    fun selectTab(index: Int) {
        val fragment = a_3 as FindFuelFragment
        fragment.bindingHolder?.q()?.apply {
            // An index with no tab is ignored.
            truckStopTabLayout.getTabAt(index)?.let {
                truckStopTabLayout.selectTab(it, true)
            }
        }
    }

    // endregion

    // region Map Visibility

    fun applyMapTabSelection(): s2 {
        val fragment = a_3 as FindFuelFragment
        val vs = fragment.viewModel.viewState
        val mode = (vs as? FindFuelFragmentViewState)?.viewMode

        if (mapPending && mode is FindFuelFragmentViewState.ViewMode.Map) {
            val holder = fragment.bindingHolder
            if (holder != null) {
                (holder.b_3 as FuelSearchBinding).apply {
                    includeDrawer.root.setVisible()
                    // The open/close button is shown unless the sheet is already half expanded.
                    if (!isSheetInState(BottomSheetBehavior.STATE_HALF_EXPANDED)) {
                        buttonOpenClose.setVisible()
                    }
                }
            }
            // Tabs map to indexes 0, 1 and 2. The sheet is only expanded when the view mode names
            // a tab.
            mode.tab?.let {
                when (it) {
                    FindFuelDrawerTab.NEARBY -> selectTab(0)
                    FindFuelDrawerTab.POPULAR -> selectTab(1)
                    FindFuelDrawerTab.RECENT -> selectTab(2)
                }
                expandSheet()
            }
        }
        // Returns this so calls can be chained.
        return this
    }

    // endregion

    // region Content Cards

    fun setupBanners() {
        val fragment = a_3 as FindFuelFragment
        // Every banner exists twice, once in this container and once in the weigh station
        // container, and both copies get the same click handlers and visibility.
        fragment.bindingHolder?.r()?.root?.setVisible()

        // Each call creates a new observer and replaces the reference to the previous one.
        contentCardsObserver = ContentCardsObserver(
            fragment.requireContext(),
            MapListCardHandler(this),
            fragment.lifecycleScope
        )

        fragment.bindingHolder?.r()?.apply {
            twoFaBanner.closeButton.setThrottledClick { onPromptDismissed() }
            twoFaBanner.twoFaBannerConfirmMyAccount.setThrottledClick(SectionActionCallback(this@DrawerSectionController, 5))
        }
        fragment.bindingHolder?.q()?.apply {
            containerWeighStation.twoFaBanner.closeButton.setThrottledClick { onPromptDismissed() }
            containerWeighStation.twoFaBanner.twoFaBannerConfirmMyAccount.setThrottledClick(SectionActionCallback(this@DrawerSectionController, 7))
        }
        // Each call replaces the previous collector in lifecycleScope; it runs until replaced or that scope ends.
        twoFaBannerJob?.cancel()
        twoFaBannerJob = fragment.lifecycleScope.launch { BannerFlowCollector(fragment, this@DrawerSectionController, 1).start() }

        fragment.bindingHolder?.r()?.apply {
            contactSupportBanner.closeButton.setThrottledClick { fragment.viewModel.dismissContactSupportPrompt() }
            contactSupportBanner.contactSupportConfirmMyAccount.setThrottledClick(SectionActionCallback(this@DrawerSectionController, 1))
        }
        fragment.bindingHolder?.q()?.apply {
            containerWeighStation.contactSupportBanner.closeButton.setThrottledClick { fragment.viewModel.dismissContactSupportPrompt() }
            containerWeighStation.contactSupportBanner.contactSupportConfirmMyAccount.setThrottledClick(SectionActionCallback(this@DrawerSectionController, 3))
        }
        contactSupportBannerJob?.cancel()
        contactSupportBannerJob = fragment.lifecycleScope.launch { BannerFlowCollector(fragment, this@DrawerSectionController, 0).start() }
    }

    // endregion

    /**
     * Hides the drawer tab layout after selecting its first tab, then sets up the banners
     * and hides the header and the recent section.
     */
    fun resetSections() {
        val fragment = a_3 as FindFuelFragment
        fragment.bindingHolder?.q()?.apply {
            val tabLayout = truckStopTabLayout
            sheetInitialized = false
            tabLayout.getTabAt(0)?.let { tabLayout.selectTab(it, true) }
            tabLayout.setGone()
        }

        setupBanners()
        hideHeader()
        hideRecentSection()
    }

    /**
     * Shows the map-mode drawer content and configures the bottom sheet.
     * The map section's first load is started only once.
     */
    fun showFuelMap() {
        val fragment = a_3 as FindFuelFragment
        fragment.analytics.track(ViewTripOptimizedRouteScreen.INSTANCE)

        // Hide the mode toggle and weigh station container, show the drawer content
        fragment.bindingHolder?.q()?.apply {
            modeToggle.setVisibilityFlag(false)
            containerWeighStation.root.setGone()
            includeTruckstopDetailsLayout.root.setVisible()
        }

        // Configure bottom sheet for map mode
        configureBottomSheet()

        val section = fragment.mapSection
        // The first load runs only while hasSearched is false. The flag is set right after
        // launching, so calling this again does not reload.
        if (section != null && !section.hasSearched) {
            fragment.lifecycleScope.launch {
                fragment.viewModel.searchAllTruckStopsInRoute(reDraw = true)
            }
        }
        fragment.mapSection?.hasSearched = true
    }

    /**
     * If the drawer tab layout is hidden, selects its first tab, shows it, sets up the banners
     * and hides the header and the recent section.
     */
    fun resetIfHidden() {
        val fragment = a_3 as FindFuelFragment
        fragment.bindingHolder?.q()?.apply {
            val tabLayout = truckStopTabLayout
            // Only acts while the tab layout is hidden, so repeated calls do not keep reselecting
            // the first tab or set up the banners again.
            if (!tabLayout.isVisible()) {
                sheetInitialized = false
                tabLayout.getTabAt(0)?.let { tabLayout.selectTab(it, true) }
                tabLayout.setVisible()
                setupBanners()
                hideHeader()
                hideRecentSection()
            }
        }
    }

    /**
     * Shows search result title. For route search, shows "On this route".
     * Shows the appropriate message when no results are found.
     */
    fun showSearchTitle(searchResults: List<TruckStopMinimalEntity>?) {
        val fragment = a_3 as FindFuelFragment
        // Clear previous results
        getTruckStopAdapter().apply {
            // The truck stop adapter is emptied before the title is chosen.
            truckStops.clear()
            notifyDataSetChanged()
        }

        fragment.bindingHolder?.r()?.apply {
            val title = textTitle

            // Route search always shows the "on this route" title, even with no results; other
            // searches show a title only when results are non-empty.
            if (fragment.viewModel.viewState is FindFuelFragmentViewState.RouteSearch) {
                resetSections()
                title.setVisible()
                title.setText(R.string.title_on_this_route)
            } else if (searchResults != null && searchResults.isNotEmpty()) {
                resetSections()
                title.setVisible()
                title.setText(R.string.title_results)
            } else {
                resetIfHidden()
                title.setGone()
            }

            tvNumberResults.text = fragment.resources.getQuantityString(
                R.plurals.stops_found, 0, 0
            )

            // A non-null result list, including an empty one, gets the "try a different location"
            // text; null gets the "no stops" variant.
            textEmptyState.setText(
                if (searchResults != null) {
                    R.string.title_try_different_location
                } else {
                    R.string.title_no_brarilia_stops_try_different_location
                }
            )

            // The empty state is always made visible here; showTruckStopList() hides it again when
            // results are shown.
            textEmptyState.setVisible()
        }
    }

    /**
     * Shows the truck stop list and loads the truck stops in the background,
     * tracking the job as "showTruckStopsSearchResults".
     */
    fun loadTruckStops(results: List<TruckStopMinimalEntity>, originalResults: List<TruckStopMinimalEntity>?, shouldOffset: Boolean) {
        val fragment = a_3 as FindFuelFragment
        val holder = fragment.bindingHolder
        // Nothing is shown or loaded when there is no binding.
        if (holder != null) {
            showTruckStopList(holder.r())
            fragment.registerJob(
                "showTruckStopsSearchResults",
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    // The filter label is read inside the coroutine, when it runs, not at call
                    // time.
                    val selectedFilter = getSelectedFilterLabel()
                    showTruckStopsOnMap(results, originalResults, selectedFilter, shouldOffset)
                }
            )
        }
    }

    /**
     * Lists [results] in the drawer under the selected filter's label and draws the stops on the
     * map: all of [originalResults] when the list is a filtered part of them. With [shouldOffset]
     * the peek height is measured again for the new content.
     */
    fun showTruckStopsOnMap(
        results: List<TruckStopMinimalEntity>,
        originalResults: List<TruckStopMinimalEntity>?,
        selectedFilter: String?,
        shouldOffset: Boolean
    ) {
        val fragment = a_3 as FindFuelFragment
        getTruckStopAdapter().apply {
            truckStops.clear()
            truckStops.addAll(results.map { TruckStopMinimalEntityToUiModel.mapFrom(it) })
            notifyDataSetChanged()
        }
        fragment.bindingHolder?.r()?.tvNumberResults?.text =
            fragment.resources.getQuantityString(R.plurals.stops_found, results.size, results.size)
        fragment.bindingHolder?.q()?.textSearchResultTitle?.let { title ->
            title.text = selectedFilter
            title.setVisibilityFlag(selectedFilter != null)
        }
        fragment.mapSection?.drawTruckStopMarkers(originalResults ?: results)
        if (shouldOffset) updatePeekHeight()
    }

    /**
     * Updates the drawer peek height for the current content.
     */
    fun updatePeekHeight() {
        val fragment = a_3 as FindFuelFragment
        fragment.lifecycleScope.launch {
            // The binding can be gone by the time the coroutine runs; then nothing is set.
            val sheet = fragment.bindingHolder?.q()?.root ?: return@launch
            BottomSheetBehavior.from(sheet).peekHeight =
                com.facebook.appevents.o.p(computePeekHeight(), fragment.resources.displayMetrics).toInt()
        }
    }

    /**
     * Logs the stops whose prices the drawer's list shows in full once scrolling stops, when the
     * seen-tracking flag is on.
     */
    suspend fun logPricesSeen(truckStops: List<TruckStopMinimalUiModel>, fragment: BaseFragment) {
        val host = fragment as FindFuelFragment
        if (truckStops.isEmpty() || !host.viewModel.isTruckStopSeenTrackingEnabled()) return
        host.analytics.track(
            GenericEvent(
                1,
                null,
                "View list prices",
                mapOf(
                    "store ids" to truckStops.joinToString { it.entity.id },
                    "map mode" to host.currentMapMode().mapModeDisplayName()
                )
            )
        )
    }

    /**
     * Shows or hides the map under the drawer; the fully expanded drawer covers it (the map section
     * reads this as its isMapVisible).
     */
    fun setMapVisible(visible: Boolean) {
        val fragment = a_3 as FindFuelFragment
        fragment.bindingHolder?.let {
            (it.b_3 as FuelSearchBinding).sectionMap.map.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    /** Brings back the location search bar that the expanded drawer hid, in a location search. */
    fun onCollapsed() {
        val fragment = a_3 as FindFuelFragment
        if (fragment.viewModel.viewState !is FindFuelFragmentViewState.LocationSearch) return
        fragment.bindingHolder?.let { (it.b_3 as FuelSearchBinding).sectionSearchByLocation.root.showWithFade() }
    }

    /** The map's height follows the drawer while it is dragged low. */
    suspend fun updateDrawerOnSlide(fragment: FindFuelFragment, slideOffset: Float) =
        AdjustMapHeight(fragment, this, slideOffset).adjust()

    companion object {
        /**
         * Shows or hides the route layout matching the current route view state.
         */
        fun DrawerSectionController.setRouteLayoutVisible(visible: Boolean) {
            val fragment = a_3 as FindFuelFragment
            // Only the two route view states have a route layout; any other state leaves both
            // layouts untouched.
            if (fragment.viewModel.viewState is FindFuelFragmentViewState.RouteSearch) {
                fragment.bindingHolder?.v()?.setVisibilityFlag(visible)
            } else if (fragment.viewModel.viewState is FindFuelFragmentViewState.OptimizedRouteSearch) {
                fragment.bindingHolder?.let { (it.b_3 as FuelSearchBinding).layoutOptimizedRoute.root.setVisibilityFlag(visible) }
            }
        }

        /**
         * Peek height in dp: smaller when there are results or in weigh station mode.
         */
        fun DrawerSectionController.computePeekHeight(): Int {
            val fragment = a_3 as FindFuelFragment
            if (fragment.currentMapMode() !is MapModeState.WeighStation) {
                val searchResults = fragment.viewModel.searchResults
                if (searchResults == null || searchResults.isEmpty()) {
                    // No results — just the header (icon + title)
                    return if (fragment.viewModel.viewState is FindFuelFragmentViewState.RouteSearch) 155 else 125
                }
            }
            // Weigh station mode always gets 93, whatever the results. Fuel and parking get 93
            // only when there are results; with null or empty results they get 155 in route search
            // and 125 otherwise.
            return 93
        }

        /**
         * Hides the banner container and unsubscribes from content cards.
         */
        fun DrawerSectionController.hideBannerAndUnsubscribe() {
            val fragment = a_3 as FindFuelFragment
            fragment.bindingHolder?.r()?.root?.setGone()
            // Does nothing to content cards if setupBanners() has not created the observer yet.
            contentCardsObserver?.unsubscribe(fragment.requireContext())
        }
    }
}
