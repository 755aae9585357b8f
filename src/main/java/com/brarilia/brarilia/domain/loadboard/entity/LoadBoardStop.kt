/*
 * Describes one stop on a load-board route (place, optional schedule strings, instructions,
 * distance to the next stop, coordinates and stop type) and lets it travel through an Android
 * Parcel. writeToParcel writes the fields in constructor order, and Creator reads them back in
 * that same order, so the two sequences must stay aligned.
 */
package com.brarilia.brarilia.domain.loadboard.entity

import android.os.Parcel
import android.os.Parcelable

data class LoadBoardStop(
        val sortOrder: Int,
        val city: String,
        val state: String,
        val date: String?,
        val time: String?,
        val earlyDate: String?,
        val earlyTime: String?,
        val lateTime: String?,
        val instructions: String?,
        val distanceToNextStop: Int,
        val latitude: Double,
        val longitude: Double,
        val stopType: StopType
) : Parcelable {

    class Creator : Parcelable.Creator<LoadBoardStop> {
        override fun createFromParcel(parcel: Parcel): LoadBoardStop {
            // Each read must match the write at the same position. City, state and the stop type
            // name use !!, so a null in any of those slots throws.
            return LoadBoardStop(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    StopType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<LoadBoardStop?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoadBoardStop> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sortOrder)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(date)
        parcel.writeString(time)
        parcel.writeString(earlyDate)
        parcel.writeString(earlyTime)
        parcel.writeString(lateTime)
        parcel.writeString(instructions)
        parcel.writeInt(distanceToNextStop)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // StopType travels by constant name; an unknown name makes valueOf throw
        // IllegalArgumentException.
        parcel.writeString(stopType.name)
    }
}
