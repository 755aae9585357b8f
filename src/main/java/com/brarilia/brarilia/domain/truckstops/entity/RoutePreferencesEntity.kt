package com.brarilia.brarilia.domain.truckstops.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class representing the user preferences for a trucking route.
 *
 * @property tankSize The size of the truck's fuel tank.
 * @property truckMpg The truck's miles per gallon.
 * @property hoursOfService The driver's hours of service.
 * @property fuelTankLevel The level of fuel in the tank.
 * @property amenities The desired amenities along the route.
 * @property truckStopBrands The preferred truck stop brands.
 */
data class RoutePreferencesEntity(
    val tankSize: Int? = null,
    val truckMpg: Float? = null,
    val hoursOfService: Int? = null,
    val fuelTankLevel: FuelTankLevelEntity? = null,
    val amenities: List<String>? = null,
    val truckStopBrands: List<String>? = null
) : Parcelable {

    companion object {
        const val TANK_SIZE_MIN_VALUE = 20
        const val TANK_SIZE_MAX_VALUE = 400
        const val TANK_SIZE_DEFAULT_VALUE = 120
        const val TRUCK_MPG_MIN_VALUE = 1
        const val TRUCK_MPG_MAX_VALUE = 30
        const val TRUCK_MPG_DEFAULT_VALUE = 6.0f
        const val HOURS_OF_SERVICE_MIN_VALUE = 1
        const val HOURS_OF_SERVICE_MAX_VALUE = 14
        const val HOURS_OF_SERVICE_DEFAULT_VALUE = 11

        @JvmField
        val CREATOR: Parcelable.Creator<RoutePreferencesEntity> = Creator()
    }

    /**
     * The min and max constants are not applied here. An explicit out-of-range value is returned
     * as is.
     */
    fun getTankSizeOrDefault() = tankSize ?: TANK_SIZE_DEFAULT_VALUE
    fun getTruckMpgOrDefault() = truckMpg ?: TRUCK_MPG_DEFAULT_VALUE

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable value is preceded by a 0/1 presence flag
        if (tankSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tankSize)
        }
        if (truckMpg == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(truckMpg)
        }
        if (hoursOfService == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hoursOfService)
        }
        if (fuelTankLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Stored by enum constant name. Renaming a FuelTankLevelEntity constant makes valueOf
            // throw for parcels written before the rename.
            dest.writeString(fuelTankLevel.name)
        }
        // A null list comes back as null through createStringArrayList, so no presence flag is
        // needed.
        dest.writeStringList(amenities)
        dest.writeStringList(truckStopBrands)
    }

    class Creator : Parcelable.Creator<RoutePreferencesEntity> {
        /**
         * Reads must follow writeToParcel's exact order and presence flags. A read out of step
         * shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel) = RoutePreferencesEntity(
            tankSize = if (parcel.readInt() == 0) null else parcel.readInt(),
            truckMpg = if (parcel.readInt() == 0) null else parcel.readFloat(),
            hoursOfService = if (parcel.readInt() == 0) null else parcel.readInt(),
            fuelTankLevel = if (parcel.readInt() == 0) null else FuelTankLevelEntity.valueOf(parcel.readString()!!),
            amenities = parcel.createStringArrayList(),
            truckStopBrands = parcel.createStringArrayList()
        )
        override fun newArray(size: Int) = arrayOfNulls<RoutePreferencesEntity?>(size)
    }
}
