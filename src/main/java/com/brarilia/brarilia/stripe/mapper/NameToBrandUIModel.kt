/*
 * Maps a brand name to BrandUIModel by exact comparison with the code of each listed Stripe
 * CardBrand entry, and falls back to UNKNOWN for any other string.
 */
package com.brarilia.brarilia.stripe.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.stripe.model.BrandUIModel
import com.stripe.android.model.CardBrand

class NameToBrandUIModel : Mapper<String, BrandUIModel> {

    override fun mapFrom(obj: String): BrandUIModel
        = when(obj) {
            CardBrand.Visa.code -> BrandUIModel.VISA
            CardBrand.MasterCard.code -> BrandUIModel.MASTER_CARD
            CardBrand.AmericanExpress.code -> BrandUIModel.AMERICAN_EXPRESS
            CardBrand.Discover.code -> BrandUIModel.DISCOVER
            CardBrand.JCB.code -> BrandUIModel.JCB
            CardBrand.DinersClub.code -> BrandUIModel.DINERS_CLUB
            CardBrand.UnionPay.code -> BrandUIModel.UNION_PAY
            else -> BrandUIModel.UNKNOWN
        }

}
