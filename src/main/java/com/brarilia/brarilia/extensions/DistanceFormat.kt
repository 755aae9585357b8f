package com.brarilia.brarilia.extensions

import android.content.Context
import com.brarilia.brarilia.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

fun Number.formatMiles(context: Context): String {
    return context.getString(R.string.title_miles_distance, formatWithCommas())
}

/**
 * Fixed US symbols give the same output on every device. 1234567.8912 becomes "1,234,567.891",
 * because the number instance keeps at most three decimals.
 */
fun Number.formatWithCommas(): String {
    // Always format with Locale.US.
    val locale = Locale.US

    val formatter = NumberFormat.getNumberInstance(locale)

    // If the formatter is a DecimalFormat, we can explicitly define the symbols.
    if (formatter is DecimalFormat) {
        val symbols = DecimalFormatSymbols(locale).apply {
            decimalSeparator = '.'
            groupingSeparator = ','
        }
        formatter.decimalFormatSymbols = symbols
    }

    return formatter.format(this)
}
