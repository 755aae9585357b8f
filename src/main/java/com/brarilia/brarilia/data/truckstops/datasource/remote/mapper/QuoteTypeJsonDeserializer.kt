/*
 * Gson deserializer that maps a JSON string to a QuoteType constant through its upper-cased name.
 * It returns null for null, blank or unmatched text.
 */
package com.brarilia.brarilia.data.truckstops.datasource.remote.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.brarilia.brarilia.domain.truckstops.entity.product.QuoteType
import java.lang.reflect.Type
import java.util.Locale

internal object QuoteTypeJsonDeserializer : JsonDeserializer<QuoteType> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): QuoteType? {
        var quoteType: QuoteType? = null

        // This is null when no element is passed.
        val statusString = json?.asString

        if (statusString.isNullOrBlank().not()) {
            try {
                // The text is upper-cased, for instance "spot" becomes "SPOT", so that letter case
                // does not matter. Spaces are not trimmed.
                val value = statusString!!.uppercase().uppercase(Locale.ROOT)
                // An unmatched name throws here. The empty catch keeps quoteType null.
                quoteType = QuoteType.valueOf(value)
            } catch (ignored: Exception) {
            }
        }

        return quoteType
    }
}
