/*
 * Builds the Intent that opens RewardsActivity; createIntent is the plain form, leaving the route
 * path null and the external-link flag false.
 */
package com.brarilia.brarilia.rewards

import android.content.Context
import android.content.Intent

/** What RewardsActivity's companion offers its callers: the screen's intents and extra keys. */
open class RewardsIntentFactory {
    val ROUTE_PATH = "route-path"

    fun createIntent(context: Context): Intent = createRewardsIntent(context)

    fun createRewardsIntent(
        context: Context,
        routePath: String? = null,
        fromExternalLink: Boolean = false
    ): Intent {
        return Intent(context, RewardsActivity::class.java).apply {
            putExtra(ROUTE_PATH, routePath)
            // RewardsStateObserver reads this literal key back to decide whether to open sign-up.
            putExtra("from-external-link", fromExternalLink)
        }
    }
}
