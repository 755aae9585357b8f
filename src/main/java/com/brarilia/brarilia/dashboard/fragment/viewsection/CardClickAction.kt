/*
 * Wraps a navigation target as a no-argument function, so it can be passed straight to the click
 * helpers that DashboardStateBinder uses, and starts an activity from the given layout's context
 * when it is invoked.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection

import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.rewards.DollarPointRewardsActivity
import com.brarilia.brarilia.rewards.RewardsActivity
import com.brarilia.brarilia.web.CustomWebActivity

// 0 opens rewards, 1 opens the card FAQ page, anything else opens dollar point rewards.
internal class CardClickAction(
    private val view: ConstraintLayout,
    private val action: Int
) : () -> Unit {

    /**
     * The action code is fixed when the object is built, so each click re-launches the same screen
     * and no state changes between calls.
     */
    override fun invoke() {
        when (action) {
            0 -> view.context.startActivity(
                RewardsActivity.createRewardsIntent(
                    view.context
                )
            )
            1 -> {
                // The FAQ address comes from string resources through the view, so it follows the
                // device locale.
                view.context.startActivity(
                    CustomWebActivity.createIntent(
                        view.context,
                        view.getStringOf(R.string.faq_brarilia_card_url),
                        false
                    )
                )
            }
            else -> {
                // Any code other than 0 or 1 falls through to this branch; for example, 2 or -1
                // both open DollarPointRewardsActivity.
                view.context.startActivity(
                    Intent(
                        view.context,
                        DollarPointRewardsActivity::class.java
                    )
                )
            }
        }
    }
}
