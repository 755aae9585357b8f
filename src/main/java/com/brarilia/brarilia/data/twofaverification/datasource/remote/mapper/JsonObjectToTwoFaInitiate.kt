/*
 * Builds an InitiateTwoFaEntity from the data object of a challenge-start response. Gson fills the
 * fields through snake_case key names. The authChannel string is then swapped for an AuthChannel
 * enum by its uppercased name, and a value that matches no constant gives null rather than an
 * error.
 */
package com.brarilia.brarilia.data.twofaverification.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.common.extensions.json.NullStringToEmptyAdapterFactory
import com.brarilia.brarilia.data.extension.getOrNull
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.twofaverification.entity.AuthChannel
import com.brarilia.brarilia.domain.twofaverification.entity.InitiateTwoFaEntity
import java.lang.reflect.Type

object JsonObjectToTwoFaInitiate : Mapper<JsonObject, InitiateTwoFaEntity> {

    override fun mapFrom(obj: JsonObject): InitiateTwoFaEntity {

        // A fresh Gson is created per call with the underscore naming policy.
        val customFieldNamingStrategy = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapterFactory(NullStringToEmptyAdapterFactory())
            .create()

        val type: Type = object :
            TypeToken<InitiateTwoFaEntity>() {}.type

        val initiateTwoFaEntity = customFieldNamingStrategy
            .fromJson<InitiateTwoFaEntity>(obj, type)

        // The key is read exactly as "authChannel", in camel case, not in the underscore form that
        // the Gson policy uses for other fields.
        initiateTwoFaEntity.authChannel = obj.getOrNull("authChannel")?.asString
            ?.let { str ->
                try {
                    AuthChannel.valueOf(str.uppercase())
                } catch (e: Exception) {
                    // An unknown name makes valueOf throw, and the catch turns that into a null
                    // channel.
                    null
                }
            }

        return initiateTwoFaEntity
    }
}
