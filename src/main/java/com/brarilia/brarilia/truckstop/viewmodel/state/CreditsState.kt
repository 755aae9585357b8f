/*
 * Models which credit offer applies: plain credits, referral credits with a referral name, a first
 * promotion with its gallon price, or none.
 */
package com.brarilia.brarilia.truckstop.viewmodel.state

import com.brarilia.brarilia.promotions.model.PromotionUIModel

sealed class CreditsState {
    class CreditsAvailable(val credits: String): CreditsState()
    class ReferralCreditsAvailable(val credits: String, val referralName:String): CreditsState()
    class FirstPromoAvailable(val promotion: PromotionUIModel, val gallonPrice: String): CreditsState()
    object NotFound : CreditsState()
}
