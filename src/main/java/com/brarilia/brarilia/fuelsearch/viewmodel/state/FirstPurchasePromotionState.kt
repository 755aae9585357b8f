/*
 * Either a found first-purchase promotion with its display details, or the singleton NotFound.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.promotions.model.PromotionUIModel

sealed class FirstPurchasePromotionState {

    /**
     * Only the promotion is required; omitted arguments default to an empty price string, with
     * both flags false.
     */
    class Found(
            val promotion: PromotionUIModel,
            val gallonPrice: String = "",
            val hasSeenOnToday: Boolean = false,
            val arePricesRestricted: Boolean = false
    ) : FirstPurchasePromotionState()

    object NotFound : FirstPurchasePromotionState()

}
