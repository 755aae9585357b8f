/*
 * Turns a truck-stop entity into UI-model text ready for display. A US-locale number formatter
 * shows the distance with comma grouping. City and state are joined into one line, and the street
 * is put in front of that line to make the full address. Prices and savings go through
 * CurrencyUtils. Null text fields become empty strings, so the model holds no nulls for them.
 */
package com.brarilia.brarilia.truckstop.mapper

import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.common.utils.CurrencyUtils
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

object TruckStopEntityToModel : Mapper<TruckStopEntity,TruckStopUIModel>{
    override fun mapFrom(obj: TruckStopEntity): TruckStopUIModel {
        val customNumberFormatter: NumberFormat
        val locale = Locale("en", "US")
        customNumberFormatter = NumberFormat.getNumberInstance(locale)
        // NumberFormat.getNumberInstance can return a NumberFormat that is not a DecimalFormat, so
        // the separators are set only when this check passes; otherwise the locale's own symbols
        // apply.
        if (customNumberFormatter is DecimalFormat) {
            val symbols = DecimalFormatSymbols(locale)
            symbols.decimalSeparator = '.'
            symbols.groupingSeparator = ','

            customNumberFormatter.decimalFormatSymbols = symbols
        }
        // A null distance gives an empty string; otherwise the whole-number value is shown with
        // comma grouping, so 1234 becomes "1,234".
        val distance = if(obj.distanceFromOrigin==null) "" else String.format(customNumberFormatter.format((obj.distanceFromOrigin)?.toBigInteger()),obj.distanceFromOrigin)
        // The " mi" suffix is added only to a non-blank distance, so a missing distance stays
        // empty instead of showing " mi".
        val distanceWithMiles = if(distance.isNotBlank()) "$distance mi" else ""
        val locationPoint = obj.locationPoint
        val streetAddress: String = obj.streetAddress ?: ""
        var city: String = obj.city?.takeIf { it.isNotBlank() } ?: ""
        val state: String? = obj.state
        val separator = ", "
        // City "Austin" with state "TX" gives "Austin, TX"; a blank city gives just "TX"; if both
        // are blank the result is "".
        city = if (city.isNotBlank() && !state.isNullOrBlank()) city + separator + state else if (city.isNotBlank()) city else if (!state.isNullOrBlank()) state else ""

        // The ", " goes in only when both parts are non-blank, e.g. "1 Main St" and "Austin, TX"
        // give "1 Main St, Austin, TX", while a blank street leaves just "Austin, TX".
        val full_address = streetAddress + (if (streetAddress.isNotBlank() && city.isNotBlank()) separator else "") + city
        return TruckStopUIModel(
            entity = obj,
            name = obj.name ?: "",
            brariliaPrice = CurrencyUtils.toCurrencyExcludingZero(obj.brariliaPrice),
            brariliaCardPrice = CurrencyUtils.toCurrencyExcludingZero(obj.brariliaCardPrice),
            retailPrice = CurrencyUtils.toCurrencyExcludingZero(obj.retailPrice),
            pricePerGallon = CurrencyUtils.toCurrencyExcludingZero(obj.sellingPrice).plus("/gal"),
            rawDistance = distance,
            distance = distanceWithMiles,
            location = locationPoint?.let { LatLng(locationPoint.latitude,locationPoint.longitude) },
            fullStateInfo = city,
            state = state ?: "",
            streetAddress = streetAddress,
            address = full_address,
            description = obj.description ?: "",
            savingPerGallon = CurrencyUtils.toCurrencyExcludingZero(obj.savingPerGallon),
            savingsInCents = CurrencyUtils.toCentsOr(obj.savingPerGallon),
            // "not_image_yet" marks a stop without a branded pin image
            smallMarkerIconUrl = obj.smallBrandedMapPin?.takeIf { it!="not_image_yet" }?:"",
        )
    }
}
