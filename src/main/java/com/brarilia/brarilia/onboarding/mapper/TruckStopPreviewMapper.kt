/*
 * Turns domain truck stop preview entities into the UI models used for previews. Each field is
 * copied across unchanged except the two handled in the method.
 */
package com.brarilia.brarilia.onboarding.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.onboarding.entity.TruckStopPreviewEntity
import com.brarilia.brarilia.onboarding.model.TruckStopsPreviewModel

/**
 * As a stateless object, one instance serves every caller.
 */
internal object TruckStopPreviewMapper : Mapper<List<TruckStopPreviewEntity>, List<TruckStopsPreviewModel>> {
    /**
     * An empty list maps to an empty list. discount is turned into text by its own toString, so
     * the model holds a String.
     */
    override fun mapFrom(obj: List<TruckStopPreviewEntity>): List<TruckStopsPreviewModel> {
        // Keeps order, one model per entity. A null featuredPrice becomes false, and a null
        // discount stays null.
        return obj.map { entity ->
            TruckStopsPreviewModel(
                id = entity.id,
                name = entity.name,
                latitude = entity.latitude,
                longitude = entity.longitude,
                chain = entity.chain,
                featuredPrice = entity.featuredPrice == true,
                totalRetailPrice = entity.totalRetailPrice,
                discount = entity.discount?.toString(),
                driverPrice = entity.driverPrice,
                locationText = entity.locationText,
                smallBrandedPinUrl = entity.smallBrandedPinUrl
            )
        }
    }
}
