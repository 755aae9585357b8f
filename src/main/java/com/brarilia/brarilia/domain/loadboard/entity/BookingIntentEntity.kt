/*
 * Holds one booking intent, with its ids, broker contact details, nature, status and creation
 * time, and makes it Parcelable so Android can pass it between components. writeToParcel writes
 * the ten fields in a fixed order, and Creator.createFromParcel reads them back in exactly that
 * order, so any change to one must be mirrored in the other. Both enums travel as their constant
 * names and are restored with valueOf.
 */
package com.brarilia.brarilia.domain.loadboard.entity

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.domain.loadboard.repository.Nature

data class BookingIntentEntity(
    val id: Int,
    val loadBoardPostingId: Int,
    val loadBoardBrokerId: Int,
    val brokerName: String,
    val brokerContactEmail: String,
    val brokerContactPhone: String,
    val brokerOnboardingLink: String?,
    val nature: Nature,
    val status: BookingStatus,
    val createdAt: String
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(loadBoardPostingId)
        dest.writeInt(loadBoardBrokerId)
        dest.writeString(brokerName)
        dest.writeString(brokerContactEmail)
        dest.writeString(brokerContactPhone)
        // brokerOnboardingLink is the only nullable field; writeString accepts null and readString
        // returns it, so it is read back without the non-null assertion.
        dest.writeString(brokerOnboardingLink)
        // valueOf on the reading side throws IllegalArgumentException if the stored name matches
        // no constant of the enum.
        dest.writeString(nature.name)
        dest.writeString(status.name)
        dest.writeString(createdAt)
    }

    /**
     * Returning 0 declares that no file descriptors are contained in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BookingIntentEntity> {
        override fun createFromParcel(parcel: Parcel): BookingIntentEntity {
            return BookingIntentEntity(
                id = parcel.readInt(),
                loadBoardPostingId = parcel.readInt(),
                loadBoardBrokerId = parcel.readInt(),
                brokerName = parcel.readString()!!,
                brokerContactEmail = parcel.readString()!!,
                brokerContactPhone = parcel.readString()!!,
                brokerOnboardingLink = parcel.readString(),
                nature = Nature.valueOf(parcel.readString()!!),
                status = BookingStatus.valueOf(parcel.readString()!!),
                createdAt = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BookingIntentEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingIntentEntity> = Creator()
    }
}
