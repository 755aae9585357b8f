/*
 * Turns a JSON pay-state string into the BrariliaPayState constant of the same name, compared
 * after upper-casing in the root locale.
 */
package com.brarilia.brarilia.pusher.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState

import java.lang.reflect.Type
import java.util.Locale

object ReservationStateDeserializer: JsonDeserializer<BrariliaPayState?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BrariliaPayState? {
        val value = json?.asString
        return try {
            // A null value, or a name with no matching constant, makes valueOf throw, and the
            // catch returns null.
            val state = BrariliaPayState.valueOf(value?.uppercase(Locale.ROOT) ?: "")
            state
        } catch (e: Exception){
            null
        }
    }
}
