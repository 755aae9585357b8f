package com.brarilia.brarilia.fuelsearch.fragment.state

import android.os.Parcel
import android.os.Parcelable

/**
 * What the map shows: fuel prices, parking availability or weigh stations. Each mode is a single
 * instance that parcels as one int and reads back as the same object.
 */
sealed class MapModeState : Parcelable {

    /** The mode's tab in the map-mode tabs: fuel, parking, weigh stations. */
    val tabPosition: Int
        get() = when (this) {
            Fuel -> 0
            Parking -> 1
            WeighStation -> 2
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    object Fuel : MapModeState() {
        @JvmField
        val CREATOR: Parcelable.Creator<Fuel> = FuelModeStateCreator()

        override fun toString(): String = "Fuel"
    }

    object Parking : MapModeState() {
        @JvmField
        val CREATOR: Parcelable.Creator<Parking> = ParkingModeStateCreator()

        override fun toString(): String = "Parking"
    }

    object WeighStation : MapModeState() {
        @JvmField
        val CREATOR: Parcelable.Creator<WeighStation> = WeighStationModeStateCreator()

        override fun toString(): String = "WeighStation"
    }
}
