/*
 * Turns one JSON object into a Code. Gson first fills the fields through snake_case key names, and
 * then the code and task strings are replaced with enum values. Each enum is found by its
 * uppercased name, and a string that matches no constant leaves that field null instead of failing
 * the whole mapping.
 */
package com.brarilia.brarilia.data.twofaverification.datasource.remote.mapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.brarilia.brarilia.common.extensions.json.NullStringToEmptyAdapterFactory
import com.brarilia.brarilia.data.extension.getOrNull
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.twofaverification.entity.AuthCode
import com.brarilia.brarilia.domain.twofaverification.entity.Code
import com.brarilia.brarilia.domain.twofaverification.entity.Task
import java.lang.reflect.Type

object JsonObjectToCode : Mapper<JsonObject, Code> {

    override fun mapFrom(obj: JsonObject): Code {

        // A new Gson is built on every call, and its naming policy makes a field called fooBar
        // read the key foo_bar.
        val customFieldNamingStrategy = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapterFactory(NullStringToEmptyAdapterFactory())
            .create()

        val type: Type = object :
            TypeToken<Code>() {}.type

        val code = customFieldNamingStrategy.fromJson<Code>(obj, type)

        // This overwrites whatever Gson set: "abc" is looked up as ABC, and when getOrNull yields
        // null the field becomes null.
        code.code = obj.getOrNull("code")?.asString
            ?.let { str ->
                try {
                    AuthCode.valueOf(str.uppercase())
                } catch (e: Exception) {
                    // valueOf throws IllegalArgumentException for an unknown name, and catching it
                    // maps that case to null.
                    null
                }
            }

        // The task field follows the same rule, so an unmatched or absent task ends as null while
        // the rest of the Code is kept.
        code.task = obj.getOrNull("task")?.asString
            ?.let { str ->
                try {
                    Task.valueOf(str.uppercase())
                } catch (e: Exception) {
                    null
                }
            }

        return code
    }
}
