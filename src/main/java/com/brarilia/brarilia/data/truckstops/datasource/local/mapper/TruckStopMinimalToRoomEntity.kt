/*
 * Copies a minimal truck stop entity field for field into TruckStopMinimalRoomEntity, the local
 * storage row, with no conversion or defaults.
 */
package com.brarilia.brarilia.data.truckstops.datasource.local.mapper

import com.brarilia.brarilia.data.truckstops.datasource.local.TruckStopMinimalRoomEntity
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity

/**
 * Holds no state, so this one shared instance can serve every caller.
 */
object TruckStopMinimalToRoomEntity : Mapper<TruckStopMinimalEntity, TruckStopMinimalRoomEntity> {

    override fun mapFrom(obj: TruckStopMinimalEntity): TruckStopMinimalRoomEntity {
        // Favorite status and last visit are copied as they are, so the stored row mirrors the
        // entity exactly; a field added to both types must also be added here.
        return TruckStopMinimalRoomEntity(
            id = obj.id,
            name = obj.name,
            chain = obj.chain,
            smallBrandedPinUrl = obj.smallBrandedPinUrl,
            highlighted = obj.highlighted,
            state = obj.state,
            city = obj.city,
            latitude = obj.latitude,
            longitude = obj.longitude,
            streetAddress = obj.streetAddress,
            instructions = obj.instructions,
            description = obj.description,
            amenities = obj.amenities,
            isFavorite = obj.isFavorite,
            lastVisit = obj.lastVisit,
            locationText = obj.locationText,
            zipcode = obj.zipcode,
            phoneNumber = obj.phoneNumber
        )
    }
}
