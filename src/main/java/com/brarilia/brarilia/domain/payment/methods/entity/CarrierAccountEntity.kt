/*
 * Holds one carrier account's balances, payment state and status flags, and implements Parcelable
 * by hand. writeToParcel and Creator.createFromParcel must keep the same field order. Booleans
 * travel as ints. Android rebuilds instances through the companion's CREATOR field.
 */
package com.brarilia.brarilia.domain.payment.methods.entity

import android.os.Parcel
import android.os.Parcelable

data class CarrierAccountEntity(
    val id: String,
    val type: String?,
    var accountBalance: String? = null,
    var availableBalance: String? = null,
    val status: String,
    var autoPay: Boolean,
    var needsPayment: Boolean,
    var isPastDue: Boolean,
    var isDelinquent: Boolean,
    var paymentAmount: String? = null,
    var paymentDueOn: String? = null
) : Parcelable {

    /**
     * An account is locked only when it both needs payment and is delinquent; being past due alone
     * does not lock it.
     */
    val isLocked: Boolean
        get() = needsPayment && isDelinquent

    class Creator : Parcelable.Creator<CarrierAccountEntity> {
        override fun createFromParcel(parcel: Parcel): CarrierAccountEntity {
            // Reads fields in exactly the order writeToParcel writes them; id and status are
            // asserted with !! because their properties are non-null.
            return CarrierAccountEntity(
                id = parcel.readString()!!,
                type = parcel.readString(),
                accountBalance = parcel.readString(),
                availableBalance = parcel.readString(),
                status = parcel.readString()!!,
                autoPay = parcel.readInt() != 0,
                needsPayment = parcel.readInt() != 0,
                isPastDue = parcel.readInt() != 0,
                isDelinquent = parcel.readInt() != 0,
                paymentAmount = parcel.readString(),
                paymentDueOn = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CarrierAccountEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarrierAccountEntity> = Creator()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(accountBalance)
        parcel.writeString(availableBalance)
        parcel.writeString(status)
        // Each flag is written as 1 or 0; reading treats any non-zero int as true.
        parcel.writeInt(if (autoPay) 1 else 0)
        parcel.writeInt(if (needsPayment) 1 else 0)
        parcel.writeInt(if (isPastDue) 1 else 0)
        parcel.writeInt(if (isDelinquent) 1 else 0)
        parcel.writeString(paymentAmount)
        parcel.writeString(paymentDueOn)
    }
}
