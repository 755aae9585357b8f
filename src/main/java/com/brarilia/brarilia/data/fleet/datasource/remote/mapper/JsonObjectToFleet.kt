/*
 * Converts a fleet JSON object into a FleetInfoEntity, reading scalar fields with fallbacks of 0,
 * empty string or false, and turning unrecognised role or membership strings into null. Each
 * nested member is mapped by JsonObjectToMember, and the purchase_lock_setting object is reduced
 * to one vehicle-centric PIN flag by JsonObjectToVehicleCentricPinCode.
 */
package com.brarilia.brarilia.data.fleet.datasource.remote.mapper

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.brarilia.brarilia.data.extension.getAsJsonArrayOrEmpty
import com.brarilia.brarilia.data.extension.getOrDefault
import com.brarilia.brarilia.data.extension.getOrNull
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetMemberEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetRole
import com.brarilia.brarilia.domain.fleet.entity.MemberStatus
import java.util.Locale

object JsonObjectToFleet : Mapper<JsonObject, FleetInfoEntity> {
    override fun mapFrom(obj: JsonObject): FleetInfoEntity {
        val id = obj.getOrDefault("id", 0)
        val name = obj.getOrDefault("name", "")
        val usdot = obj.getOrDefault("usdot_number", "")
        val mc = obj.getOrDefault("mc_number", "")
        val isOwner = obj.getOrNull("is_owner")?.asBoolean ?: false
        val status = obj.getOrNull("membership_status")?.asString?.run {
            try {
                // The string is uppercased with Locale.ROOT, so any casing of a constant's name
                // matches regardless of device locale. A name with no constant makes valueOf
                // throw, and the catch turns that into null instead of failing the whole fleet.
                MemberStatus.valueOf(uppercase(Locale.ROOT))
            } catch (e: Exception) {
                null
            }
        }
        val role = obj.getOrNull("role")?.asString?.run {
            try {
                FleetRole.valueOf(uppercase(Locale.ROOT))
            } catch (e: Exception) {
                null
            }
        }
        val truck = obj.getOrDefault("truck", "")
        val manager = obj.getOrDefault("manager", "")
        // A missing members field gives an empty array, so the fleet gets an empty member list
        // rather than null.
        val members = obj.getAsJsonArrayOrEmpty("members").run {
            mapMembersJsonArray(this)
        }

        val isVehicleCentricPinCode = obj
            .getAsJsonObject("purchase_lock_setting")
            .run {
                mapVehicleCentricCode(this)
            }

        // The arguments are positional, so their order must follow FleetInfoEntity's constructor;
        // swapping two String fields such as truck and manager would compile silently.
        return FleetInfoEntity(
            id,
            name,
            usdot,
            mc,
            isOwner,
            status,
            role,
            truck,
            manager,
            members,
            isVehicleCentricPinCode
        )
    }

    /**
     * Maps each array element in order. An element that is not a JSON object makes asJsonObject
     * throw. The mapper parameter defaults to JsonObjectToMember but can be replaced, for example
     * in tests.
     */
    private fun mapMembersJsonArray(
        obj: JsonArray,
        memberMapper: Mapper<in JsonObject, FleetMemberEntity> = JsonObjectToMember
    ): List<FleetMemberEntity> {
        val list = arrayListOf<FleetMemberEntity>()

        obj.forEach { item ->
            val card = item.asJsonObject
            val cardEntity = memberMapper.mapFrom(card)
            list.add(cardEntity)
        }

        return list
    }

    private fun mapVehicleCentricCode(
        obj: JsonObject,
        mapper: Mapper<in JsonObject, Boolean> = JsonObjectToVehicleCentricPinCode
    ): Boolean = mapper.mapFrom(obj)
}
