/*
 * Builds a FleetMemberEntity from a member JSON object in two passes. Gson reflection first fills
 * the fields whose snake_case JSON names match the entity's camelCase properties, with
 * NullStringToEmptyAdapterFactory registered. Role and status are then overwritten from the raw
 * strings.
 */
package com.brarilia.brarilia.data.fleet.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.common.extensions.json.NullStringToEmptyAdapterFactory
import com.brarilia.brarilia.data.extension.getOrNull
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.fleet.entity.FleetMemberEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetRole
import com.brarilia.brarilia.domain.fleet.entity.MemberStatus
import java.util.Locale

object JsonObjectToMember : Mapper<JsonObject, FleetMemberEntity> {
    override fun mapFrom(obj: JsonObject): FleetMemberEntity {
        // A new Gson instance is configured on every call, so a fleet with many members repeats
        // this setup once per member.
        val member: FleetMemberEntity = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapterFactory(NullStringToEmptyAdapterFactory())
            .create()
            .fromJson(obj, object : TypeToken<FleetMemberEntity>() {}.type)

        val role = obj.getOrNull("role")?.asString?.run {
            try {
                FleetRole.valueOf(uppercase(Locale.ROOT))
            } catch (e: Exception) {
                null
            }
        }
        // Because role and status are assigned after deserialisation, their final values always
        // come from this parsing, and an absent or unknown string leaves them null.
        member.role = role

        val memberStatus = obj.getOrNull("status")?.asString?.run {
            try {
                MemberStatus.valueOf(uppercase(Locale.ROOT))
            } catch (e: Exception) {
                null
            }
        }
        member.status = memberStatus

        return member
    }
}
