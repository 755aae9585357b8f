/*
 * Gson deserializer that turns a JSON string into a MultiProductStatusEntity constant by
 * upper-casing the text and looking it up by enum name. It returns null when the string is null or
 * blank, or when it matches no constant.
 */
package com.brarilia.brarilia.data.truckstops.datasource.remote.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.brarilia.brarilia.domain.truckstops.entity.product.MultiProductStatusEntity
import java.lang.reflect.Type
import java.util.Locale

internal object MultiProductsStatusJsonDeserializer :
    JsonDeserializer<MultiProductStatusEntity> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): MultiProductStatusEntity? {
        var productStatus: MultiProductStatusEntity? = null

        // This is null when no element is passed in.
        val statusString = json?.asString

        if (statusString.isNullOrBlank().not()) {
            try {
                // Upper-casing makes the lookup case-insensitive: "open" becomes "OPEN". Nothing
                // is trimmed, so surrounding spaces prevent a match.
                val value = statusString!!.uppercase().uppercase(Locale.ROOT)
                // valueOf throws for an unknown name. The empty catch then leaves productStatus
                // null.
                productStatus = MultiProductStatusEntity.valueOf(value)
            } catch (ignored: Exception) {
            }
        }

        return productStatus
    }
}
