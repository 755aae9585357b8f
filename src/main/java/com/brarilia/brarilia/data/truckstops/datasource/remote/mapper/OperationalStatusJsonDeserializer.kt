/*
 * Gson deserializer that maps a JSON string to an OperationalStatusEntity constant by its
 * upper-cased name. It yields null for a missing, blank or unrecognized value rather than failing
 * the whole parse.
 */
package com.brarilia.brarilia.data.truckstops.datasource.remote.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.brarilia.brarilia.domain.truckstops.entity.OperationalStatusEntity
import java.lang.reflect.Type
import java.util.Locale

internal object OperationalStatusJsonDeserializer :
    JsonDeserializer<OperationalStatusEntity> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): OperationalStatusEntity? {
        var operationalStatus: OperationalStatusEntity? = null

        // This is null when no element is given. The blank check below then skips the lookup.
        val statusString = json?.asString

        if (statusString.isNullOrBlank().not()) {
            try {
                // This makes the lookup ignore letter case, so "closed" and "Closed" both become
                // "CLOSED". Leading or trailing spaces are kept.
                val value = statusString!!.uppercase().uppercase(Locale.ROOT)
                // Only an exact constant name succeeds. Otherwise the exception is swallowed and
                // null is returned.
                operationalStatus = OperationalStatusEntity.valueOf(value)
            } catch (ignored: Exception) {
            }
        }

        return operationalStatus
    }
}
