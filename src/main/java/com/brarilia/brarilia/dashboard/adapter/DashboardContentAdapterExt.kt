/*
 * Rebuilds the dashboard list from the adapter's section data and applies it with DiffUtil, so
 * only the changed rows are notified. Sections are added in a fixed order, and a titled section
 * gets its title only when it has items.
 */
package com.brarilia.brarilia.dashboard.adapter

import androidx.recyclerview.widget.DiffUtil
import com.brarilia.brarilia.R
import com.brarilia.brarilia.dashboard.adapter.callback.DashboardContentDiffCallback
import com.brarilia.brarilia.dashboard.adapter.model.DashboardContentItemModel
import kotlinx.coroutines.launch

/**
 * The footer is always added, so the new list is never empty. For example, with no header, no card
 * and two reservation items, the list is TitleItem, r1, r2, FooterItem, which is four rows.
 */
fun DashboardContentAdapter.renderContent() {
    coroutineScope.launch {
        val dashboardItems: MutableList<DashboardContentItemModel> = mutableListOf<DashboardContentItemModel>().apply {

            // Main Header Item
            mainHeaderItem?.also(::add)

            // Brarilia Card Item
            if (showBrariliaCardItem) {
                add(DashboardContentItemModel.BrariliaCardItem)
            }

            // Nearby Stops Items
            if (nearbyStopsItems.isNotEmpty()) {
                add(DashboardContentItemModel.TitleItem(R.string.title_nearby_discounts))
                nearbyStopsItems.forEach(::add)
            }

            // Monthly Goal Item
            if (monthlyGoalItems.isNotEmpty()) {
                monthlyGoalItems.forEach(::add)
            }

            // Referral Item
            referralInviteItem?.also(::add)

            // Reservation Items
            if (reservationItems.isNotEmpty()) {
                add(DashboardContentItemModel.TitleItem(R.string.title_reserved_for_you))
                reservationItems.forEach(::add)
            }

            // Video Tutorial Items
            if (videoTutorialItems.isNotEmpty()) {
                add(DashboardContentItemModel.TitleItem(R.string.title_videos))
                add(DashboardContentItemModel.SpacerItem())
                videoTutorialItems.forEach(::add)
                add(DashboardContentItemModel.SpacerItem())
            }

            // Footer Item
            add(DashboardContentItemModel.FooterItem)
        }

        coroutineScope.launch {
            val result = DiffUtil.calculateDiff(DashboardContentDiffCallback(content, dashboardItems))
            // The diff is computed against the old content first. The content is then replaced
            // before the updates are dispatched, so the adapter reads the new rows when it is
            // notified.
            content.clear()
            content.addAll(dashboardItems)
            result.dispatchUpdatesTo(this@renderContent)
        }.join()
    }
}
