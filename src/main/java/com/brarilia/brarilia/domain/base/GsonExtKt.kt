@file:JvmName("GsonExtKt")

package com.brarilia.brarilia.domain.base

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Casts json string to an Object of given [T] type.
 *
 * @param [json] - A string that is staisfying json format of [T] type.
 *
 * @return An Instance of the given type [T] or null, if [json] is empty.
 * */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> Gson.fromJson(json: String): T? {
    // The anonymous TypeToken subclass keeps T's generic arguments, such as List<Foo>, which a
    // plain class literal would erase.
    return this.fromJson(json, object : TypeToken<T>() {}.type)
}
