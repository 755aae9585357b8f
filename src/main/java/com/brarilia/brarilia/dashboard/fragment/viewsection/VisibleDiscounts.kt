/*
 * Wraps a monthly discount program model as the visible discounts state.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection

import com.brarilia.brarilia.rewards.model.MonthlyDiscountProgramModel

data class VisibleDiscounts(
    val discounts: MonthlyDiscountProgramModel,
) : com.amplitude.android.internal.webview.a() {
    /**
     * Prints as Visible, not VisibleDiscounts, followed by the discounts' own string.
     */
    override fun toString(): String = "Visible(discounts=$discounts)"
}
