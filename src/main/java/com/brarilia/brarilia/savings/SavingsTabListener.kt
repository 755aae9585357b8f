/*
 * Handles tab selection on the savings screen by mapping the tab position to a ReportType. When
 * that type differs from the activity's current one, it starts a spending-report fetch on the view
 * model's scope and tracks an analytics event naming the chosen period. Reselecting or unselecting
 * a tab does nothing.
 */
package com.brarilia.brarilia.savings

import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import com.brarilia.brarilia.analytics.AnalyticsErrorEvent
import com.brarilia.brarilia.analytics.MonthToDate
import com.brarilia.brarilia.analytics.QuarterToDate
import com.brarilia.brarilia.analytics.SevenDay
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.domain.spendingreport.params.ReportType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SavingsTabListener(val activity: SavingsActivity): TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return

        // Positions 0, 1 and 2 select seven-day, month-to-date and quarter-to-date. Any other
        // position falls back to seven-day.
        val newReportType = when (tab.position) {
            0 -> ReportType.SevenDay
            1 -> ReportType.MonthToDate
            2 -> ReportType.QuarterToDate
            else -> ReportType.SevenDay
        }

        if (newReportType != activity.reportType) {
            val extras = activity.intent?.extras
            // Bundle.getInt returns 0 for a missing key, so fleetId is null only when the intent
            // has no extras at all.
            val fleetId = extras?.getInt("fleet-id")
            val viewModel = activity.savingsViewModel.value

            if (fleetId == null) {
                // The fetch runs on the IO dispatcher in viewModelScope, so it is cancelled with
                // the view model, not with this listener.
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchSpendingReport(newReportType) }
            } else {
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchFleetSpendingReport(fleetId, newReportType) }
            }

            // This uses the same position mapping as above, so the tracked period always matches
            // the report being fetched.
            val analyticsEvent: AnalyticsErrorEvent = when (tab.position) {
                0 -> SevenDay.INSTANCE
                1 -> MonthToDate.INSTANCE
                2 -> QuarterToDate.INSTANCE
                else -> SevenDay.INSTANCE
            }
            val eventProperties = mapOf("time period" to analyticsEvent.name)
            val savingsAnalyticsEvent = GenericEvent(1, null,
                    "Choose savings report", eventProperties)

            activity.analyticsManager.value.track(savingsAnalyticsEvent)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) { }

    override fun onTabUnselected(tab: TabLayout.Tab?) { }
}
