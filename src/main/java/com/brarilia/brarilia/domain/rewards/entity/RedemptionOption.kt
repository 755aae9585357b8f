/*
 * Describes a points redemption option and carries it between Android components as a Parcelable.
 * The nested Creator rebuilds it by reading fields back in the order writeToParcel writes them.
 */
package com.brarilia.brarilia.domain.rewards.entity

import android.os.Parcel
import android.os.Parcelable

data class RedemptionOption(val points: Int, val currency: String, var availablePoints: Int? = null) :
    Parcelable {

    /**
     * Treats a missing availablePoints as 0, so points 500 with availablePoints null is not
     * redeemable, while 500 available is.
     */
    fun isRedeemable() = (availablePoints ?: 0) >= points

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(points)
        dest.writeString(currency)
        // Keep the write order of points, currency, flag and then value, since createFromParcel
        // reads the fields back by position.
        if (availablePoints != null) {
            dest.writeInt(1)
            dest.writeInt(availablePoints!!)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<RedemptionOption> {

        override fun createFromParcel(parcel: Parcel): RedemptionOption {
            // A leading 0/1 flag marks whether availablePoints was written
            return RedemptionOption(
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<RedemptionOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedemptionOption> = Creator()
    }
}
