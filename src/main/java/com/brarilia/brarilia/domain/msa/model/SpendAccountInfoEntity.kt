/*
 * Holds a nullable routing number and account number, and lets Android pass them between
 * components as a Parcelable. The parcel constructor reads both strings in the order writeToParcel
 * writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.brarilia.brarilia.domain.msa.model

import android.os.Parcel
import android.os.Parcelable

data class SpendAccountInfoEntity(
    val routingNumber: String?,
    val accountNumber: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the constructor's reads, or the two numbers come back
        // swapped.
        parcel.writeString(routingNumber)
        parcel.writeString(accountNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpendAccountInfoEntity> {
        override fun createFromParcel(parcel: Parcel): SpendAccountInfoEntity {
            return SpendAccountInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<SpendAccountInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
