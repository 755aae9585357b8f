/*
 * Sealed set of route stop kinds. Each kind has an id and a name, and may have coordinates exposed
 * as both LatLng and PointEntity. Each subclass writes its fields to a Parcel in a fixed order and
 * has a companion CREATOR. That CREATOR must read the fields back in the same order.
 */
package com.brarilia.brarilia.route.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.brarilia.brarilia.domain.geoservices.entity.LocationEntity
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.route.view.NamedItem
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

sealed class RouteStopModel : NamedItem, Parcelable {

    /**
     * The defaults mean a Blank stop has no coordinates and ignores setLocation.
     */
    open fun getLatLng(): LatLng? = null
    open fun getLocation(): PointEntity? = null
    open fun setLocation(newLocation: PointEntity) { }

    /**
     * As a data class, two Blank stops with the same id are equal.
     */
    data class Blank(override val id: String) : RouteStopModel() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = BlankStopCreator()

        }

    }

    /**
     * The getter is renamed because a plain getLocation() returning LocationEntity would clash on
     * the JVM with getLocation() returning PointEntity.
     */
    class MyLocation(
        override val id: String,
        override val name: String,
        @get:JvmName("getLocationEntity")
        var location: LocationEntity
    ) : RouteStopModel() {

        override fun getLatLng(): LatLng = location.coordinates.run { LatLng(latitude, longitude) }
        override fun getLocation(): PointEntity = location.coordinates
        /**
         * The whole entity is rebuilt from the point alone rather than its coordinates being
         * edited in place.
         */
        override fun setLocation(newLocation: PointEntity) { location = LocationEntity(newLocation) }
        /**
         * Equality checks the subclass and id only, ignoring name and location.
         */
        override fun equals(other: Any?): Boolean = other is MyLocation && other.id == id
        /**
         * All instances of this class share one hash, which keeps equal ids hashing equal.
         */
        override fun hashCode(): Int = javaClass.hashCode()
        override fun toString(): String = "MyLocation(id=$id, name=$name, location=$location)"
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            // The location is stored as Gson JSON, so the creator must parse it from the third
            // string.
            parcel.writeString(Gson().toJson(location))
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = MyLocationCreator()

        }

    }

    class Place(
        val place: PlaceEntity,
        override val id: String,
        override val name: String
    ) : RouteStopModel() {

        /**
         * Takes the id and the displayName() text from the place.
         */
        constructor(place: PlaceEntity) : this(place, place.id, place.displayName())

        /**
         * Returns null when the place has no location.
         */
        override fun getLatLng(): LatLng? = place.location?.run { LatLng(latitude, longitude) }
        override fun getLocation(): PointEntity? = place.location
        override fun equals(other: Any?): Boolean = other is Place && other.id == id
        override fun hashCode(): Int = javaClass.hashCode()
        override fun toString(): String = "Place(place=$place, id=$id, name=$name)"
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The place is written first, as Gson JSON, before the id and name.
            parcel.writeString(Gson().toJson(place))
            parcel.writeString(id)
            parcel.writeString(name)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = PlaceCreator()

        }

    }

    class TruckStop(
        val truckStop: TruckStopMinimalUiModel,
        override val id: String,
        override val name: String
    ) : RouteStopModel() {

        /**
         * The id comes from the truck stop entity and the name from the UI model.
         */
        constructor(truckStop: TruckStopMinimalUiModel) : this(truckStop, truckStop.entity.id, truckStop.name)

        override fun getLatLng(): LatLng? = truckStop.toLatLng()
        override fun getLocation(): PointEntity? = truckStop.entity.locationPoint()
        override fun equals(other: Any?): Boolean = other is TruckStop && other.id == id
        override fun hashCode(): Int = javaClass.hashCode()
        override fun toString(): String = "TruckStop(truckStop=$truckStop, id=$id, name=$name)"
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The truck stop writes its own fields first, then the id and name follow, so the
            // creator must read the truck stop back before them.
            truckStop.writeToParcel(parcel, flags)
            parcel.writeString(id)
            parcel.writeString(name)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = TruckStopCreator()

        }

    }

}
