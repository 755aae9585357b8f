package com.brarilia.brarilia.domain.truckstops.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A simple Entity class describing a truck stop chain.
 *
 * @property id The chain id.
 * @property name The chain name.
 * @property imageUrl Url of the chain's image.
 */
data class TruckStopChainEntity(
    val id: String,
    val name: String = "",
    val imageUrl: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TruckStopChainEntity> = Creator()
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(imageUrl)
    }

    class Creator : Parcelable.Creator<TruckStopChainEntity> {
        /**
         * Fields are read in write order. id and name are always written non-null, so the !!
         * assertions hold for parcels from writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = TruckStopChainEntity(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            imageUrl = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<TruckStopChainEntity?>(size)
    }

    // Chains are equal when their ids match
    override fun equals(other: Any?) = other is TruckStopChainEntity && other.id == id

    /**
     * Every instance gets the same value, so hashCode stays consistent with the id-only equals
     * whatever name and imageUrl hold.
     */
    override fun hashCode() = TruckStopChainEntity::class.java.hashCode()
}
