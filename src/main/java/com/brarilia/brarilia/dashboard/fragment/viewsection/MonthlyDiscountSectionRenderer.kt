/*
 * Fills the dashboard's monthly-discount card from a state value. VisibleDiscounts fills the card
 * and shows it with its divider, HiddenOverlay hides both, and any other value throws
 * NoWhenBranchMatchedException. The visible path picks one of two layouts depending on whether
 * this month already has a discount. It then hands the tier checkpoints to the card's
 * MonthlyDiscountsView.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection

import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.CurrencyFormatter
import com.brarilia.brarilia.dashboard.fragment.DashboardFragment
import com.brarilia.brarilia.extensions.widget.setAllGone
import com.brarilia.brarilia.extensions.widget.setAllVisible
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import kotlin.NoWhenBranchMatchedException

class MonthlyDiscountSectionRenderer(
    val fragment: DashboardFragment
) {

    fun render(state: com.amplitude.android.internal.webview.a) {
        with(fragment.binding.rewardsCard) {
            if (state is VisibleDiscounts) {
                val discounts = state.discounts
                // With no in-progress tiers it returns before touching visibility, so the card
                // stays as the previous render left it.
                if (discounts.inProgressTiers.isEmpty()) return

                // The click handler passes the same discounts model that this render used.
                viewRewardsButton.setThrottledClick {
                    fragment.onViewRewardsButtonClicked(discounts)
                }

                // A positive discount such as 12.5 shows the this-month bonus block with its
                // formatted amount and the booster title. A value of 0 or less hides that block
                // and shows the next-month subtitle instead.
                if (discounts.currentMonthDiscount > 0) {

                    setAllGone(nextMonthSubtitle)
                    setAllVisible(
                        bonusArc,
                        thisMonthBonusValue,
                        thisMonthBonusText,
                        thisMonthDiscountTitle,
                        divider,
                        tierBolt,
                        spaceTop
                    )

                    thisMonthBonusValue.text = CurrencyFormatter.formatDoubleAmount(discounts.currentMonthDiscount)
                    nextMonthTitle.setText(R.string.title_unlock_next_month_discount_booster)
                } else {
                    nextMonthTitle.setText(R.string.title_save_even_more_every_month)

                    setAllGone(
                        bonusArc,
                        thisMonthBonusValue,
                        thisMonthBonusText,
                        thisMonthDiscountTitle,
                        divider,
                        tierBolt,
                        spaceTop
                    )

                    setAllVisible(nextMonthSubtitle)
                }

                // displayTiers sets how many checkpoints are drawn along the progress bar.
                monthlyDiscounts.renderCheckpoints(
                    discounts,
                    discounts.displayTiers
                )

                // The root and divider are shown only after every child view is set, and the early
                // return keeps the hidden-state code below from running.
                root.setVisible()
                fragment.binding.dividerMonthlyDiscount.setVisible()
                return
            }

            // Any state other than VisibleDiscounts or HiddenOverlay throws.
            if (state != HiddenOverlay.INSTANCE) {
                throw NoWhenBranchMatchedException()
            }

            root.setGone()
            fragment.binding.dividerMonthlyDiscount.setGone()
        }
    }
}
