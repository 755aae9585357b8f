/*
 * Wraps a load entity and formats its estimate, offer rate and rate per mile as strings,
 * recomputed on every read.
 */
package com.brarilia.brarilia.loadboard.model

import android.os.Parcelable
import com.brarilia.brarilia.common.utils.CurrencyFormatter
import com.brarilia.brarilia.domain.loadboard.entity.LoadEntity
import java.text.NumberFormat
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoadUiModel(
    val entity: LoadEntity
) : Parcelable {

    val formattedEstimate: String
        get() {
            // toInt drops any fractional part before formatting.
            val estimate = entity.mestimate.toInt()
            // Grouping follows the default locale, so 1234 shows as "1,234" in a US locale.
            val formattedEstimate = NumberFormat.getNumberInstance().format(estimate)
            // The first $ is literal, giving "$1,234".
            return "$${formattedEstimate}"
        }

    val formattedOfferRate: String
        get() {
            val offerRate = entity.offerRate
            return CurrencyFormatter.formatWholeDollars(offerRate)
        }

    val formattedRatePerMile: String
        get() {
            val ratePerMile = entity.ratePerMile
            return CurrencyFormatter.formatDoubleAmount(ratePerMile)
        }
}
