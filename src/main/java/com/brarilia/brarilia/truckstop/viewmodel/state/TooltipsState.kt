/*
 * Carries the price and buy-button tooltips together; either one may be null.
 */
package com.brarilia.brarilia.truckstop.viewmodel.state

import com.brarilia.brarilia.domain.tooltips.model.TooltipEntity

sealed class TooltipsState {
    class BrariliaPayTooltips(val priceTooltip: TooltipEntity?, val buyButtonTooltip: TooltipEntity?) : TooltipsState()
}
