/*
 * Holds a promotion's code, discount and optional claim window; unless set otherwise, it is a
 * non-guest first-time promo entered by phone.
 */
package com.brarilia.brarilia.domain.promotions.entity

data class FirstPurchasePromotionEntity(val promotionCode: String,
                                        val discount: Double,
                                        val daysToClaim: String?,
                                        val guestPromo: Boolean = false,
                                        val type: PromotionType = PromotionType.FIRST_TIME_PROMO,
                                        val inputType: PromoInputType = PromoInputType.PHONE)
