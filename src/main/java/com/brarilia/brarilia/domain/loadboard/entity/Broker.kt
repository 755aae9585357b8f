/*
 * Carries a broker's id, name, email, optional phone and score, and makes it Parcelable.
 * writeToParcel and Creator.createFromParcel handle the five fields in the same order, so they
 * must change together.
 */
package com.brarilia.brarilia.domain.loadboard.entity

import android.os.Parcel
import android.os.Parcelable

data class Broker(
    val id: Int,
    val name: String,
    val email: String,
    val phone: String?,
    val score: Int
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(email)
        // phone is nullable, so it is written as is and read back without an assertion.
        dest.writeString(phone)
        dest.writeInt(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Broker> {
        override fun createFromParcel(parcel: Parcel): Broker {
            return Broker(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                email = parcel.readString()!!,
                phone = parcel.readString(),
                score = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Broker?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Broker> = Creator()
    }
}
