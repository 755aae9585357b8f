/*
 * Stores a first-purchase promotion entity inside a Parcel as one Gson JSON string and rebuilds it
 * from that string.
 */
package com.brarilia.brarilia.promotions.model

import android.os.Parcel
import com.google.gson.Gson
import com.brarilia.brarilia.domain.promotions.entity.FirstPurchasePromotionEntity
import kotlinx.parcelize.Parceler

object PromotionEntityParceler : Parceler<FirstPurchasePromotionEntity> {

    /**
     * This reads exactly the single string that write puts, so both sides must keep the same Gson
     * mapping.
     */
    override fun create(parcel: Parcel): FirstPurchasePromotionEntity =
        Gson().fromJson(parcel.readString(), FirstPurchasePromotionEntity::class.java)

    override fun FirstPurchasePromotionEntity.write(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

}
