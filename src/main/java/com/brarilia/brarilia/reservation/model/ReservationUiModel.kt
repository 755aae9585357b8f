/*
 * Wraps a reservation entity with display-ready dates and prices as a fuel-code list item that can
 * travel in a Parcel. Equality and hash both rest only on the entity's id and easy-pay status.
 * Parcel writing stores the fields in a fixed order, with the entity as JSON text and the
 * transaction behind a presence flag, so the CREATOR must read them back in that same order.
 */
package com.brarilia.brarilia.reservation.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodeItem
import com.brarilia.brarilia.location.model.ModelParcelableCreator

import java.util.Date

data class ReservationUiModel(
    val createdAt: Date?,
    val createdAtHumanFormat: String,
    val expirationDate: Date?,
    val brariliaPrice: String,
    val brariliaCardPrice: String,
    val entity: ReservationEntity,
    var iconUrl: String?,
    var transaction: TransactionUiModel?,
    val authorizationAmount: String?
) : FuelCodeItem(), Parcelable {

    /**
     * Falls back to an empty string when the entity has no voucher code, so callers never get
     * null.
     */
    val voucherCode: String
        get() = entity.voucherCode.orEmpty()

    /**
     * Equality looks only at the entity's id and easy-pay status, so prices, icon and transaction
     * don't count. A change in status alone makes two models unequal. The hash takes the same
     * two fields.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ReservationUiModel) {
            val otherEntity = other.entity
            otherEntity.id == entity.id && otherEntity.easyPayStatus == entity.easyPayStatus
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result = entity.id.hashCode()
        // A null easy-pay status hashes as 0, which keeps this consistent with equals treating two
        // null statuses as equal.
        result = 31 * result + (entity.easyPayStatus?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(createdAt)
        dest.writeString(createdAtHumanFormat)
        dest.writeSerializable(expirationDate)
        dest.writeString(brariliaPrice)
        dest.writeString(brariliaCardPrice)
        dest.writeString(Gson().toJson(entity))
        dest.writeString(iconUrl)
        // Writes 1 followed by the transaction's own fields, or only 0 when there is none, so the
        // reader knows whether a transaction follows.
        transaction?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(authorizationAmount)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationUiModel> = ModelParcelableCreator(5)
    }
}
