package com.brarilia.brarilia.rewards

import android.content.Context
import android.content.Intent

object RewardsIntentFactory {
    fun createRewardsIntent(
        context: Context,
        routePath: String? = null,
        fromExternalLink: Boolean = false
    ): Intent {
        // These extra keys must match the ones RewardsActivity reads. "from-external-link" drives
        // the automatic sign-up in the empty-account state.
        return Intent(context, RewardsActivity::class.java).apply {
            putExtra("route-path", routePath)
            putExtra("from-external-link", fromExternalLink)
        }
    }
}
