/*
 * Holds one flag's key, enabled state, optional value and untyped payload, with helpers that parse
 * the payload and return null on parse failure.
 */
package com.brarilia.brarilia.domain.featureflag.entity

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import org.json.JSONObject

open class FeatureFlagEntity(
    val key: String,
    val enabled: Boolean = false,
    val value: String? = null,
    val payload: Any? = null
) {
    fun payloadAsJsonObject(): JSONObject? {
        return try {
            payload?.let { JSONObject(payload.toString()) }
        } catch (ex: Exception) {
            null
        }
    }

    inline fun <reified T> payloadAsObject(): T? {
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        return try {
            // A null payload becomes the text null, which Gson parses to null, so the result is
            // null.
            val json = payload.toString()
            gson.fromJson(json, T::class.java)
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * A payload that is not a JSON object gives null, but a missing key makes getString throw.
     */
    fun payloadPropertyAsString(key: String): String? = payloadAsJsonObject()?.getString(key)
}
