/*
 * Carries the inputs for creating a booking intent and lets Android pass them through a Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order.
 */
package com.brarilia.brarilia.domain.loadboard.repository

import android.os.Parcel
import android.os.Parcelable

data class CreateBookingParams(
    val loadBoardPostingId: Int,
    val nature: Nature,
    val quoteAmount: Double
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateBookingParams> {
            // Reads the posting id, the nature name and then the amount, matching writeToParcel;
            // Nature.valueOf throws if the stored name matches no Nature constant.
            override fun createFromParcel(parcel: Parcel): CreateBookingParams {
                return CreateBookingParams(
                    loadBoardPostingId = parcel.readInt(),
                    nature = Nature.valueOf(parcel.readString()!!),
                    quoteAmount = parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<CreateBookingParams?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(loadBoardPostingId)
        dest.writeString(nature.name)
        dest.writeDouble(quoteAmount)
    }

    override fun describeContents(): Int = 0
}
