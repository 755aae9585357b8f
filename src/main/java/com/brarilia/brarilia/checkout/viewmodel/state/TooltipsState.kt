package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.domain.tooltips.model.TooltipEntity

/**
 * With a single case, every TooltipsState is a BrariliaPayTooltips.
 */
sealed class TooltipsState {
    class BrariliaPayTooltips(val swipeButton: TooltipEntity) : TooltipsState()
}
