/*
 * Shows the section that matches the promotion's type, then gives the view model the promotion's
 * input type.
 */
package com.brarilia.brarilia.promotions.fragment.extensions

import com.brarilia.brarilia.domain.promotions.entity.PromotionType
import com.brarilia.brarilia.promotions.fragment.FirstPurchasePromotionDialog

fun FirstPurchasePromotionDialog.showPromotion() {
    // If there is no promotion, nothing is shown or set.
    getPromotionFromParameters()?.apply {
        when (entity.type) {
            PromotionType.FIRST_TIME_PROMO -> showFirstTimePromo(this)
            PromotionType.UPSELL_MODAL -> showUpsellContent(this)
            else -> {}
        }
        // This runs even when the type matches no branch.
        viewModel.setInputType(entity.inputType)
    }
}
