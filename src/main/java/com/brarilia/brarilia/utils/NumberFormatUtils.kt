package com.brarilia.brarilia.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

object NumberFormatUtils {

    /**
     * Use this method to round a Double to [decimalPlaces] decimal places.
     * Use the optional [defaultValue] to set a default value for null, zero or negative values (in
     * this case, the default value would be displayed).
     * @param value Double value.
     * @param decimalPlaces Int value. Default value:2.
     * @param defaultValue String default. Default value: "--".
     */
    fun doubleToString(
        value: Double?,
        decimalPlaces: Int = 2,
        defaultValue: String = "--"
    ): String {
        // Null, zero, negative and NaN values all fall through to defaultValue.
        var finalValue = defaultValue

        value?.let { theValue ->
            if (theValue > 0.0) {
                // Building from toString() keeps the short decimal form, so 0.1 stays 0.1 rather
                // than its binary expansion.
                val decimalValue = BigDecimal(theValue.toString())
                // HALF_EVEN gives 2.345 -> "2.34" and 2.355 -> "2.36". toPlainString adds no
                // exponent or grouping.
                finalValue =
                    decimalValue.setScale(decimalPlaces, RoundingMode.HALF_EVEN).toPlainString()
            }
        }
        return finalValue
    }

    /**
     * Use this method to reduce unneeded decimal places from a Double.
     * This method will display "0" for null, zero or negative values.
     * In any case, the number value will be returned as String.
     * @param value Double value.
     * @param decimalPlaces Int value. Default value:2.
     */
    fun doubleToString(
        value: Double?,
        decimalPlaces: Int = 2
    ): String {

        var finalValue = "0"

        value?.let { theValue ->
            if (theValue > 0.0) {

                val decimalValue: BigDecimal = BigDecimal(theValue.toString())
                // Whole values such as 5.0 have only trailing zeros and take the integer branch,
                // giving "5".
                if (decimalValue.signum() != 0 &&
                    decimalValue.scale() > 0 &&
                    decimalValue.stripTrailingZeros().scale() > 0
                ) {

                    // NumberFormat adds US grouping, drops trailing zeros and shows at most 3
                    // fraction digits, e.g. 1234.567 -> "1,234.57" and 1.005 -> "1".
                    finalValue = NumberFormat.getInstance(Locale.US).format(
                        decimalValue.setScale(decimalPlaces, RoundingMode.HALF_EVEN)
                    )

                } else {
                    // Reached only with no fractional part, so toBigInteger loses nothing. 1000.0
                    // -> "1,000".
                    finalValue = NumberFormat.getInstance(Locale.US).format(
                        decimalValue.toBigInteger()
                    )
                }

            }
        }
        return finalValue
    }
}
