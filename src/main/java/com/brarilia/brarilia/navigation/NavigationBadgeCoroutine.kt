package com.brarilia.brarilia.navigation

import com.brarilia.brarilia.R

class NavigationBadgeCoroutine(private val activity: MainNavigationActivity) {

    /**
     * The badge is only ever shown here. When the load board is unavailable, an existing badge is
     * left as it is.
     */
    suspend fun invoke() {
        if (activity.newViewModel.isLoadBoardAvailable()) {
            // Plain dot badge on the "more" tab, without a number
            val badge = activity.binding.navigationMainMenu.getOrCreateBadge(R.id.option_more)
            badge.setVisible(true)
            badge.clearNumber()
        }
    }
}
