/*
 * Turns a first-purchase promotion entity into the parcelable UI model, keeping the entity itself
 * alongside the derived fields.
 */
package com.brarilia.brarilia.promotions.mapper

import com.brarilia.brarilia.common.utils.CurrencyUtils
import com.brarilia.brarilia.common.utils.DateUtils
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.promotions.entity.FirstPurchasePromotionEntity
import com.brarilia.brarilia.promotions.model.PromotionUIModel

object FirstPurchasePromotionToModel : Mapper<FirstPurchasePromotionEntity, PromotionUIModel> {

    override fun mapFrom(obj: FirstPurchasePromotionEntity): PromotionUIModel = with(obj) {
        // The discount becomes currency text with an empty-string fallback, and daysToClaim is
        // parsed with the ISO pattern into a nullable expiration date.
        PromotionUIModel(
            discount = CurrencyUtils.toCurrencyOr(discount, ""),
            expirationDate = DateUtils.toDateOrNull(daysToClaim, DateUtils.ISOPattern),
            entity = this
        )
    }

}
