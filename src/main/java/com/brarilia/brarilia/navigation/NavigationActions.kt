/*
 * Runs one main-screen action, chosen by actionId from the companion codes, when invoked. Tab
 * codes return that tab's fragment, reusing one already held by the activity's fragment manager or
 * building a new one. A new find-fuel fragment takes its arguments from the activity's intent
 * extras. The remaining codes run a side effect and return Unit: back handling, a refresh,
 * dismissing the truck-stop sheet, or an analytics event.
 */
package com.brarilia.brarilia.navigation

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.ChooseDashboardInNavBar
import com.brarilia.brarilia.analytics.ChooseFindFuelInNavBar
import com.brarilia.brarilia.analytics.ChooseMoreInNavBarEvent
import com.brarilia.brarilia.analytics.ChooseNavigationInNavBarEvent
import com.brarilia.brarilia.analytics.ChoosePurchasesInNavBarEvent
import com.brarilia.brarilia.analytics.ChooseSpendAccountInNavBarEvent
import com.brarilia.brarilia.base.Checkable
import com.brarilia.brarilia.dashboard.fragment.DashboardFragment
import com.brarilia.brarilia.fuelcodes.fragment.PurchasesFragment
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.fuelsearch.model.FindFuelDrawerTab
import com.brarilia.brarilia.navigation.viewmodel.SpendAccountTab
import com.brarilia.brarilia.navigation.viewmodel.TurnByTurnTab
import com.brarilia.brarilia.settings.fragment.MoreFragment

class NavigationActions(
    private val activity: MainNavigationActivity,
    private val actionId: Int
) : () -> Any {
    override fun invoke(): Any {
        when (actionId) {
            BACK -> {
                // Back counts as handled only when the fragment at the pager's current index is
                // Checkable and its onBackPressed returns true. Otherwise, including when
                // fragmentList is null, the activity finishes. For example, if index 2 holds a
                // Checkable whose onBackPressed returns false, the activity finishes.
                val checkedFragmentSelected =
                    activity.fragmentList?.any { it is Checkable && it == activity.fragmentList?.getOrNull(activity.binding.pagerFragmentContainer.currentItem) && it.onBackPressed() } == true
                if (!checkedFragmentSelected) {
                    activity.finish()
                }
            }
            // The safe cast with the elvis operator creates a new DashboardFragment when the
            // manager holds none. The other tab codes follow the same pattern.
            DASH_TAB -> return activity
                .supportFragmentManager
                .fragments
                .firstOrNull { fragment -> fragment is DashboardFragment }
                as? DashboardFragment ?: DashboardFragment()

            FIND_FUEL_TAB -> return activity
                .supportFragmentManager
                .fragments
                .firstOrNull { fragment -> fragment is FindFuelFragment }
                as? FindFuelFragment ?: run {
                    // With no "fuel_drawer_tab" extra the tab is null, so the initial state is map
                    // mode with no drawer tab.
                    val tab: FindFuelDrawerTab? = activity.intent?.extras?.getParcelable("fuel_drawer_tab")
                    val initialState: FindFuelFragmentViewState.LocationSearch = FindFuelFragmentViewState.LocationSearch(
                        FindFuelFragmentViewState.ViewMode.Map(tab)
                    )
                    // getBoolean yields false for a missing key. The elvis operator covers a
                    // missing intent or missing extras.
                    val startUntilCompleteOnboarding: Boolean = activity.intent?.extras?.getBoolean("show_sign_up") ?: false
                    val firstOpen: Boolean = activity.intent?.extras?.getBoolean("first_time_open", false) ?: false
                    FindFuelFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("initial_view_state", initialState)
                            putBoolean("start_until_complete_onboarding", startUntilCompleteOnboarding)
                            putBoolean("first_open", firstOpen)
                        }
                    }
                }

            FUEL_CODE_TAB -> return activity
                .supportFragmentManager
                .fragments
                .firstOrNull { fragment -> fragment is PurchasesFragment }
                as? PurchasesFragment ?: PurchasesFragment()

            MORE_TAB -> return activity
                .supportFragmentManager
                .fragments
                .firstOrNull { it is MoreFragment }
                    as? MoreFragment ?: MoreFragment()

            CHOOSE_DASHBOARD_TAB -> activity.analyticsTracker.track(ChooseDashboardInNavBar.chooseDashboardInNavBar)
            CLEAR_AND_REFRESH -> activity.refreshFragments()
            // Both this code and FIND_FUEL_TAB_CHOSEN only dismiss the truck-stop sheet. Nothing
            // happens when mapControlsSection is null.
            DISMISS_TRUCK_STOP_SHEET_ACTION -> activity.findFuelInstance.mapControlsSection?.dismissTruckStopSheet()
            FIND_FUEL_TAB_CHOSEN -> activity.findFuelInstance.mapControlsSection?.dismissTruckStopSheet()
            CHOOSE_FIND_FUEL_TAB -> activity.analyticsTracker.track(ChooseFindFuelInNavBar.chooseFindFuelInNavBar)
            CHOOSE_PURCHASES_TAB -> activity.analyticsTracker.track(ChoosePurchasesInNavBarEvent.choosePurchasesInNavBar)
            CHOOSE_MORE_TAB -> activity.analyticsTracker.track(ChooseMoreInNavBarEvent.CHOOSE_MORE_IN_NAV_BAR)
            else -> when (activity.currentTabViewModel) {
                is SpendAccountTab -> activity.analyticsTracker.track(ChooseSpendAccountInNavBarEvent.CHOOSE_SPEND_ACCOUNT_IN_NAV_BAR)
                is TurnByTurnTab -> {
                    // True only when the turn-by-turn fragment's nav host is currently on the
                    // educational destination. A missing fragment, host or back-stack entry gives
                    // false.
                    val isEducationPaperDestination = (activity.findNavigationTabFragment?.childFragmentManager?.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.navController
                        ?.currentBackStackEntry?.destination?.id == R.id.navigation_educational
                    activity
                        .analyticsTracker
                        .track(
                            ChooseNavigationInNavBarEvent(isEducationPaperDestination)
                        )
                }
                else -> {}
            }
        }
        // Tab codes return before reaching this point. Every other path returns Unit.
        return Unit
    }

    /**
     * CHOOSE_DYNAMIC_TAB has no branch of its own. It, like any unlisted code, reaches the
     * fallback that tracks by the type of the current tab view model.
     */
    companion object {
        const val BACK = 0
        const val FUEL_CODE_TAB = 1
        const val FIND_FUEL_TAB = 2
        const val DASH_TAB = 3
        const val MORE_TAB = 4
        const val CHOOSE_DASHBOARD_TAB = 5
        const val CLEAR_AND_REFRESH = 6
        const val DISMISS_TRUCK_STOP_SHEET_ACTION = 7
        const val FIND_FUEL_TAB_CHOSEN = 8
        const val CHOOSE_FIND_FUEL_TAB = 9
        const val CHOOSE_PURCHASES_TAB = 10
        const val CHOOSE_MORE_TAB = 11
        const val CHOOSE_DYNAMIC_TAB = 12
    }
}
