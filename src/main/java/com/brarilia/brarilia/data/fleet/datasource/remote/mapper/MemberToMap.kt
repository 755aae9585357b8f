/*
 * Builds the request map for a member, holding only the truck field. A null truck is kept as an
 * entry with a null value.
 */
package com.brarilia.brarilia.data.fleet.datasource.remote.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.fleet.entity.FleetMemberEntity

object MemberToMap : Mapper<@JvmSuppressWildcards FleetMemberEntity, @JvmSuppressWildcards HashMap<String, Any?>> {
    override fun mapFrom(obj: FleetMemberEntity): HashMap<String, Any?> {
        return hashMapOf(
            "truck" to obj.truck
        )
    }
}
