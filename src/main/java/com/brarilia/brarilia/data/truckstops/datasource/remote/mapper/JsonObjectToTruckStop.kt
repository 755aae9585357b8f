/*
 * Builds one TruckStopEntity from a server JSON object. Fields are copied first, with "0" for a
 * missing id and false for missing flags, and then the entity is adjusted in place. Coordinates
 * become a location point, relative map-pin paths get the API host prefix, the distance is
 * recomputed when an origin is given, and the per-gallon saving is derived from the two prices.
 * Later steps read what earlier ones set.
 */
package com.brarilia.brarilia.data.truckstops.datasource.remote.mapper

import com.google.gson.JsonObject
import com.brarilia.brarilia.common.extensions.isUrl
import com.brarilia.brarilia.data.extension.getOrDefault
import com.brarilia.brarilia.data.extension.getOrNull
import com.brarilia.brarilia.data.geoservices.datasource.local.mapper.PointEntityToLatLng
import com.brarilia.brarilia.data.geoservices.utils.GeoUtils
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.truckstops.entity.AmenityEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import java.math.BigDecimal
import java.math.RoundingMode

class JsonObjectToTruckStop(val from: PointEntity? = null): Mapper<JsonObject, TruckStopEntity> {
    override fun mapFrom(obj: JsonObject): TruckStopEntity {
        // Gather amenities
        var amenities: MutableList<AmenityEntity>? = null
        // Amenities stay null when the key is missing or is not an array. An empty array yields an
        // empty list instead.
        obj.getOrNull("amenities")?.let {
            if (it.isJsonArray) {
                // If an element is not an object, mapping stops there. Amenities added before it
                // are kept, the rest are skipped, and the stop itself still maps.
                runCatching {
                    amenities = arrayListOf()
                    it.asJsonArray.forEach { jsonElement ->
                        val jsonObject = jsonElement.asJsonObject
                        // A blank or missing icon becomes null. Any other value is treated as a
                        // path and prefixed with the API host.
                        val icon = jsonObject.getOrNull("icon")?.asString
                        val amenityEntity = AmenityEntity(
                            name = jsonObject.getOrDefault("name", defaultValue = ""),
                            code = jsonObject.getOrDefault("code", defaultValue = ""),
                            description = jsonObject.getOrDefault("description", defaultValue = ""),
                            icon = if (icon.isNullOrBlank()) null else "https://api.fuel-app.example/$icon"
                        )
                        amenities?.add(amenityEntity)
                    }
                }
            }
        }

        // All other fields
        val truckStopEntity = TruckStopEntity(
            id = obj.getOrNull("id")?.asString ?: "0",
            name = obj.getOrNull("name")?.asString,
            state = obj.getOrNull("state")?.asString,
            city = obj.getOrNull("city")?.asString,
            streetAddress = obj.getOrNull("street_address")?.asString,
            zip = obj.getOrNull("zip")?.asString,
            location = obj.getOrNull("location")?.asString,
            priceDate = obj.getOrNull("price_date")?.asString,
            brariliaPrice = obj.getOrNull("brarilia_price")?.asDouble,

            distanceFromOrigin = obj.getOrNull("distance_from_origin")
                ?.asBigDecimal
                ?.setScale(1, RoundingMode.HALF_EVEN),

            retailPrice = obj.getOrNull("retail_price")?.asDouble,
            isBrarilia = obj.getOrNull("is_brarilia")?.asBoolean ?: false,
            active = obj.getOrNull("active")?.asBoolean ?: false,
            description = obj.getOrNull("description")?.asString,
            smallBrandedMapPin = obj.getOrNull("small_branded_pin_url")?.asString,
            bigBrandedMapPin = obj.getOrNull("big_branded_pin_url")?.asString,
            easyPayable = obj.getOrNull("easy_payable")?.asBoolean ?: false,
            highlighted = obj.getOrNull("highlighted")?.asBoolean ?: false,
            featured = obj.getOrNull("featured")?.asBoolean ?: false,
            amenities = amenities,
            brariliaCardPrice = obj.getOrNull("brarilia_card_price")?.asDouble,
            brariliaPriceLastUpdatedAt = obj.getOrNull("brarilia_price_last_updated_at")?.asString,
        )

        // Get latitude and longitude
        val latitude = obj.getOrNull("latitude")?.asDouble
        val longitude = obj.getOrNull("longitude")?.asDouble
        // A location point is set only when both coordinates are present. With only one of them it
        // stays null, and the distance step below is skipped.
        if (latitude != null && longitude != null) {
            truckStopEntity.locationPoint = PointEntity(latitude, longitude)
        }

        // Adjust URLs if needed
        truckStopEntity.smallBrandedMapPin?.let {
            // Blank values and the "not_image_yet" marker are kept unchanged. Full URLs pass
            // through, and anything else is prefixed with the API host.
            if (it.isNotBlank() && it != "not_image_yet") {
                truckStopEntity.smallBrandedMapPin =
                    if (it.isUrl()) {
                        it
                    } else {
                        "https://api.fuel-app.example/$it"
                    }
            }
        }

        truckStopEntity.bigBrandedMapPin?.let {
            // Follows the same rule as the small pin.
            if (it.isNotBlank() && it != "not_image_yet") {
                truckStopEntity.bigBrandedMapPin =
                    if (it.isUrl()) {
                        it
                    } else {
                        "https://api.fuel-app.example/$it"
                    }
            }
        }

        // Distance from origin
        if (from != null && truckStopEntity.locationPoint != null) {
            truckStopEntity.distanceFromOrigin = computeDistance(
                from,
                truckStopEntity.locationPoint!!
            )
        }

        //get retail price and brarilia price
        var retailPrice = truckStopEntity.retailPrice
        var brariliaPrice = truckStopEntity.brariliaPrice

        // Saving is only set when both prices exist.
        if (retailPrice != null && brariliaPrice != null) {
            retailPrice = retailPrice.toDouble()
            brariliaPrice = brariliaPrice.toDouble()
            // Building from the Double's string avoids its binary expansion. For example, retail
            // 3.999 rounds to 4.00 and Brarilia 3.455 rounds half-even to 3.46, giving a saving of
            // 0.54.
            val bdRetail = BigDecimal(retailPrice.toString()).setScale(2, RoundingMode.HALF_EVEN)
            val bdBrarilia = BigDecimal(brariliaPrice.toString()).setScale(2, RoundingMode.HALF_EVEN)
            val res = bdRetail.subtract(bdBrarilia)
            truckStopEntity.savingPerGallon = res
        }

        return truckStopEntity
    }

    private fun computeDistance(from: PointEntity, to: PointEntity): BigDecimal {
        // Miles come from GeoUtils using LatLng forms of both points. Going through the string
        // keeps the printed digits of the result.
        val bigDecimalString = GeoUtils.calculateDistanceMiles(
            PointEntityToLatLng.mapFrom(from),
            PointEntityToLatLng.mapFrom(to)
        ).toString()
        return BigDecimal(bigDecimalString)
    }
}
