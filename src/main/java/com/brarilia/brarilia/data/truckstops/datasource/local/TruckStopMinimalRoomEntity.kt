/*
 * Room row for a truck stop in the truck_stops table, keyed by id, which asDomainEntity turns into
 * a TruckStopMinimalEntity. Several properties sit under column names that differ from their own,
 * such as smallBrandedPinUrl in chain_pin_url and lastVisit in last_visited, so SQL must use the
 * column names. The last three columns default to null, so callers may omit them.
 */
package com.brarilia.brarilia.data.truckstops.datasource.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity

/**
 * Room cannot store List<AmenityEntity> by itself, so the database needs a type converter for the
 * amenities column.
 */
@Entity(tableName = "truck_stops")
class TruckStopMinimalRoomEntity(
    @PrimaryKey val id: String,
    // Basic info
    @ColumnInfo("name") val name: String,
    @ColumnInfo("chain") val chain: String?,
    @ColumnInfo("chain_pin_url") val smallBrandedPinUrl: String?,
    @ColumnInfo("highlighted") val highlighted: Boolean,
    // Location
    @ColumnInfo("state") val state: String,
    @ColumnInfo("city") val city: String,
    @ColumnInfo("latitude") val latitude: Double,
    @ColumnInfo("longitude") val longitude: Double,
    // Details
    @ColumnInfo("address") val streetAddress: String?,
    @ColumnInfo("instructions") val instructions: String?,
    @ColumnInfo("description") val description: String?,
    @ColumnInfo("amenities") val amenities: List<AmenityEntity>?,
    // States
    @ColumnInfo("is_favorite") val isFavorite: Boolean,
    @ColumnInfo("last_visited") val lastVisit: Long?,

    @ColumnInfo("location_text") val locationText: String? = null,
    @ColumnInfo("zipcode") val zipcode: String? = null,
    @ColumnInfo("phone_number") val phoneNumber: String? = null
) {
    /**
     * Copies all eighteen properties by name; a new column has to be added here as well, or it
     * never reaches the domain entity.
     */
    fun asDomainEntity(): TruckStopMinimalEntity {
        return TruckStopMinimalEntity(
            id = id,
            name = name,
            state = state,
            city = city,
            latitude = latitude,
            longitude = longitude,
            chain = chain,
            smallBrandedPinUrl = smallBrandedPinUrl,
            streetAddress = streetAddress,
            highlighted = highlighted,
            instructions = instructions,
            description = description,
            amenities = amenities,
            isFavorite = isFavorite,
            lastVisit = lastVisit,
            locationText = locationText,
            zipcode = zipcode,
            phoneNumber = phoneNumber
        )
    }
}
