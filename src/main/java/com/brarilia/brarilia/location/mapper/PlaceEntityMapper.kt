/*
 * Converts place entities into PlaceItem objects in iteration order. Each item copies the id and
 * name, uses secondaryName as its description, maps the type, and keeps the source entity in
 * place. The abstract class fits the Mapper interface, while the conversion itself is a companion
 * function that Java can call statically.
 */
package com.brarilia.brarilia.location.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.location.model.LocationType
import com.brarilia.brarilia.location.model.PlaceItem

abstract class PlaceEntityMapper : Mapper<PlaceEntity, PlaceItem> {

    companion object {

        @JvmStatic
        fun toLocations(obj: Iterable<PlaceEntity>): ArrayList<PlaceItem> {
            // Presizes the list for collections, so a 3-element list gets capacity 3; other
            // iterables start at 10 and grow as needed.
            val checkpoints = ArrayList<PlaceItem>(if (obj is Collection<*>) obj.size else 10)
            for (placeEntity in obj) {
                checkpoints += PlaceItem(
                    id = placeEntity.id,
                    name = placeEntity.name,
                    description = placeEntity.secondaryName,
                    type = when (placeEntity.type) {
                        PlaceEntity.Type.ADDRESS -> LocationType.ADDRESS
                        // A missing type defaults to CITY. Because this when has no else branch,
                        // Type can have only ADDRESS and CITY.
                        PlaceEntity.Type.CITY, null -> LocationType.CITY
                    },
                    place = placeEntity
                )
            }
            return checkpoints
        }
    }
}
