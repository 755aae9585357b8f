/*
 * Holds a load search request and flattens it into a Parcel, writing each LocationParams inline
 * through its own writeToParcel and reading it back through its CREATOR. Each nullable field is
 * preceded by an int flag, 0 for absent and 1 for present. createFromParcel reads that flag before
 * deciding whether a value follows. Both sides must keep the same field order, or every later
 * field is misread.
 */
package com.brarilia.brarilia.domain.loadboard.repository

import android.os.Parcel
import android.os.Parcelable

data class FindLoadsParams(
    val pickUpDate: String,
    val pickUpLocation: LocationParams,
    val searchRadius: Int,
    val dropOffDate: String,
    val dropOffLocation: LocationParams?,
    val maxNumberOfStops: Int?,
    val maxWeight: Int?,
    val ratePerMile: Double,
    val equipmentList: List<String> = emptyList(),
    val sortType: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FindLoadsParams> {
            // Mirrors writeToParcel step by step; for example, a null maxWeight is stored as a
            // single 0, while 25000 is stored as 1 followed by 25000, so reading the flag first
            // keeps ratePerMile and later fields aligned.
            override fun createFromParcel(parcel: Parcel): FindLoadsParams {
                return FindLoadsParams(
                    pickUpDate = parcel.readString()!!,
                    pickUpLocation = LocationParams.CREATOR.createFromParcel(parcel),
                    searchRadius = parcel.readInt(),
                    dropOffDate = parcel.readString()!!,
                    dropOffLocation = if(parcel.readInt() == 0) null else LocationParams.CREATOR.createFromParcel(parcel),
                    maxNumberOfStops = if(parcel.readInt() == 0) null else parcel.readInt(),
                    maxWeight = if(parcel.readInt() == 0) null else parcel.readInt(),
                    ratePerMile = parcel.readDouble(),
                    equipmentList = parcel.createStringArrayList()!!,
                    sortType = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FindLoadsParams?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pickUpDate)
        pickUpLocation.writeToParcel(dest, flags)
        dest.writeInt(searchRadius)
        dest.writeString(dropOffDate)
        // This flag is what createFromParcel checks before reading a nested drop-off location.
        if (dropOffLocation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dropOffLocation.writeToParcel(dest, flags)
        }
        // Same presence-flag scheme as the drop-off location, so a null count takes one int and a
        // present count takes two.
        if(maxNumberOfStops == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxNumberOfStops)
        }
        if(maxWeight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxWeight)
        }
        dest.writeDouble(ratePerMile)
        // createStringArrayList reads this back, so an empty equipment list comes back as an empty
        // list.
        dest.writeStringList(equipmentList)
        dest.writeString(sortType)
    }

    override fun describeContents(): Int = 0
}
