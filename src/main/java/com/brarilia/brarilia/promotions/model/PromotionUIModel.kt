/*
 * Holds display-ready promotion data that can travel in a Parcel, with the entity field parcelled
 * as JSON through PromotionEntityParceler.
 */
package com.brarilia.brarilia.promotions.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.brarilia.brarilia.domain.promotions.entity.FirstPurchasePromotionEntity
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@SuppressLint("ParcelCreator")
data class PromotionUIModel(
    val discount: String,
    val expirationDate: Date?,
    @TypeParceler<FirstPurchasePromotionEntity, PromotionEntityParceler>()
    val entity: FirstPurchasePromotionEntity
) : Parcelable {

    /**
     * The promotion counts as expired once its deadline is at or before now, and a null deadline
     * never counts as expired.
     */
    fun hasExpired(): Boolean = expirationDate?.run { time <= Date().time } ?: false
}
