/*
 * Separates first-time promotions from upsell-modal promotions.
 */
package com.brarilia.brarilia.domain.promotions.entity

enum class PromotionType {
    FIRST_TIME_PROMO,
    UPSELL_MODAL
}
