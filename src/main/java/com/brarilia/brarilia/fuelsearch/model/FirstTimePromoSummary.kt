/*
 * Bundles a first-time promotion with a gallon price string and flags for a seen notification and
 * for restricted prices.
 */
package com.brarilia.brarilia.fuelsearch.model

import com.brarilia.brarilia.promotions.model.PromotionUIModel

data class FirstTimePromoSummary(val promotion: PromotionUIModel,
                                 val gallonPrice: String = "",
                                 val hasSeenNotification: Boolean = false,
                                 val arePricesRestricted: Boolean = false)
