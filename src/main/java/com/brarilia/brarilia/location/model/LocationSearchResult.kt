/*
 * Models the kinds of location a search can return as a sealed Parcelable hierarchy: the current
 * location, a place, a truck stop, or anywhere. Each subclass writes itself to a parcel and
 * exposes a CREATOR whose createFromParcel reads the same data back in the same order. Locations
 * and places travel as Gson JSON strings, truck stops use the truck stop model's own parceling,
 * and Anywhere writes a single int. getTitle turns any result into the text shown to the user.
 */
package com.brarilia.brarilia.location.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.geoservices.entity.LocationEntity
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

/**
 * Being sealed lets getTitle's when cover every subclass without an else branch, so a new subclass
 * needs its own branch there and its own CREATOR.
 */
sealed class LocationSearchResult : Parcelable {
    class MyLocation(val location: LocationEntity) : LocationSearchResult() {
        override fun toString(): String {
            return "MyLocation(location=$location)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MyLocation) return false

            if (location != other.location) return false

            return true
        }

        override fun hashCode(): Int {
            return location.hashCode()
        }

        override fun describeContents(): Int {
            return 0
        }

        // The location is stored as JSON
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // MyLocationCreator reads this one string back and parses it as LocationEntity, so
            // these two must change together.
            dest.writeString(Gson().toJson(location))
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Android's parcel machinery looks
             * up by that name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<MyLocation> = MyLocationCreator()
        }
    }

    class Place(val place: PlaceEntity) : LocationSearchResult() {
        override fun toString(): String {
            return "Place(place=$place)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Place) return false

            if (place != other.place) return false

            return true
        }

        override fun hashCode(): Int {
            return place.hashCode()
        }

        override fun describeContents(): Int {
            return 0
        }

        // The place is stored as JSON
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Gson().toJson(place))
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Place> = PlaceCreator()
        }
    }

    class TruckStop(val truckStop: TruckStopMinimalUiModel) : LocationSearchResult() {
        override fun toString(): String {
            return "TruckStop(truckStop=$truckStop)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TruckStop) return false

            if (truckStop != other.truckStop) return false

            return true
        }

        override fun hashCode(): Int {
            return truckStop.hashCode()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // No marker or tag is written here. TruckStopCreator passes the parcel straight to the
            // truck stop model's CREATOR, which must consume exactly what this call writes.
            truckStop.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TruckStop> = TruckStopCreator()
        }
    }

    data object Anywhere : LocationSearchResult() {
        override fun describeContents(): Int {
            return 0
        }

        // Only a marker is written; the object carries no state
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Anywhere> = AnywhereCreator()
    }

    /**
     * Titles for MyLocation and Anywhere come from string resources, so a Context is needed. The
     * other two use the wrapped model's own text.
     */
    fun getTitle(context: Context) = when (this) {
        is MyLocation -> {
            context.getString(R.string.title_current_location)
        }

        is Place -> {
            place.displayName()
        }

        is TruckStop -> {
            truckStop.name
        }

        is Anywhere -> {
            context.getString(R.string.title_anywhere)
        }
    }
}
