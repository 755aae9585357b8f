package com.brarilia.brarilia.common.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object CurrencyFormatter {

    /**
     * A new formatter per call, since DecimalFormat is not thread-safe. 1234.5 formats as
     * "$1,234.50".
     */
    private fun newUsDecimalFormat() = (NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat)
            .apply {
                // Affects parsing only; formatting output is unchanged.
                isParseBigDecimal = true
            }

    fun formatOrEmpty(value: Double?): String {
        return if (value != null) {
            newUsDecimalFormat().format(value)
        } else ""
    }

    fun formatOrZero(value: Double?): String {
        return if (value != null) {
            newUsDecimalFormat().format(value)
        } else newUsDecimalFormat().format(0.0)
    }

    fun formatWithDollarSign(value: Number): String {
        // toInt truncates with no grouping: 9.99 gives "$9", 1500 gives "$1500".
        return "$" + value.toInt()
    }

    fun formatWholeDollars(value: Double?): String {
        // value must not be null. Whole values use the default locale's grouping: 1200.0 gives
        // "$1,200"; 12.5 gives "$12.50".
        return if (value!! % 1 == 0.toDouble()) {
            "$" + NumberFormat.getNumberInstance().format(value.toInt())
        } else {
            formatOrDash(value)
        }
    }

    fun formatPositiveOrDash(value: Double?): String {
        return if (value != null && value > 0) {
            newUsDecimalFormat().format(value)
        } else "--"
    }

    fun formatInteger(value: Int?): String {
        // 5 gives "$5.00"; DecimalFormat rejects null with IllegalArgumentException.
        return newUsDecimalFormat().format(value)
    }

    fun formatOrDash(value: Double?): String {
        return if (value != null) {
            newUsDecimalFormat().format(value)
        } else "--"
    }

    /**
     * Format a BigDecimal amount; amounts below one are shown in cents
     */
    fun formatDecimalAmount(amount: BigDecimal?): String {
        // 1 gives "$1.00"; 0.5 gives "50¢".
        return if (amount != null && amount >= BigDecimal.ONE) {
            newUsDecimalFormat().format(amount)
        } else formatCents(amount)
    }

    private fun formatCents(amount: BigDecimal?): String {
        // Null, zero and negative amounts give "".
        return if (amount != null && amount > BigDecimal.ZERO) {
            String.format(
                    Locale.US,
                    "%d" + '\u00A2', // include trailing cent character
                    amount.multiply(BigDecimal.valueOf(100)).toInt()
            )
        } else ""
    }

    /**
     * Format a Double amount; amounts below one are shown in cents
     */
    fun formatDoubleAmount(amount: Double?): String {
        return if (amount != null && amount >= 1) {
            newUsDecimalFormat().format(amount)
        } else {
            // 0.1 becomes 0.10, giving "10¢"; amounts with more than two decimals are
            // rounded half-even to two places, matching the dollar formatting.
            formatCents(amount?.toBigDecimal()?.setScale(2, RoundingMode.HALF_EVEN))
        }
    }

    // The names some screens call these by.
    fun format(amount: BigDecimal?) = formatDecimalAmount(amount)
    fun formatCurrency(amount: Double?) = formatDoubleAmount(amount)
}

/** CurrencyFormatter under the name some screens use. */
typealias CurrencyFormatUtils = CurrencyFormatter

// The top-level forms some callers import.
fun formatInteger(value: Int?) = CurrencyFormatter.formatInteger(value)
fun Double?.formatOrZero() = CurrencyFormatter.formatOrZero(this)
fun formatWithDollarSign(value: Number) = CurrencyFormatter.formatWithDollarSign(value)
