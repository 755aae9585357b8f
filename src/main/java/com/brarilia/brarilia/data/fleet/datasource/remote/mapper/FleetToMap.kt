package com.brarilia.brarilia.data.fleet.datasource.remote.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity

// Wraps a FleetInfoEntity's name and owner flag in a "fleet" request body map
object FleetToMap : Mapper<FleetInfoEntity, HashMap<String, Any>> {
    /**
     * The server expects the fields nested under a "fleet" key. Only name and isOwner are sent,
     * and every other field is left out.
     */
    override fun mapFrom(obj: FleetInfoEntity): HashMap<String, Any> {
        return hashMapOf(
            "fleet" to hashMapOf(
                "name" to obj.name,
                "is_owner" to obj.isOwner
            )
        )
    }
}
