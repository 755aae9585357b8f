/*
 * Turns numbers into US-dollar strings through one US-locale currency formatter, built fresh on
 * every call. The overloads differ mainly in what they return for null or non-positive input: the
 * "--" placeholder, a formatted zero, a caller-supplied default, or null. The cents helpers show
 * amounts below one dollar as whole cents and hand larger amounts back to the dollar formatters.
 */
package com.brarilia.brarilia.common.utils

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object CurrencyUtils {

    private const val DEFAULT_NULL_CURRENCY_VALUE = "--"

    /**
     * A new formatter per call means no formatter instance is shared between calls;
     * isParseBigDecimal affects only parsing, not the format calls here.
     */
    private fun getCurrencyFormatter(): DecimalFormat {
        return (NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat).apply {
            this.isParseBigDecimal = true
        }
    }

    fun toCurrency(number: Double?) = number?.let {
        getCurrencyFormatter().format(number)
    } ?: DEFAULT_NULL_CURRENCY_VALUE

    fun toCurrencyOrZero(number: Double?) = number?.let {
        getCurrencyFormatter().format(number)
    } ?: getCurrencyFormatter().format(0.0)

    fun toCurrencyExcludingZero(number: Double?) = toCurrencyExcludingZero(number, DEFAULT_NULL_CURRENCY_VALUE)

    fun toCurrencyExcludingZero(number: Double?, defaultValue: String): String {
        // Zero and negative amounts both fall through to defaultValue, so -3.0 gives "--" rather
        // than a negative dollar figure.
        return if (number != null && number > 0) {
            getCurrencyFormatter().format(number)
        } else defaultValue
    }

    fun toCurrency(number: BigDecimal?) = number?.let {
        getCurrencyFormatter().format(number)
    } ?: DEFAULT_NULL_CURRENCY_VALUE

    /**
     * Unlike the Double and BigDecimal toCurrency overloads, a null Int formats as $0.00 instead
     * of "--".
     */
    fun toCurrency(number: Int?) = number?.let {
        getCurrencyFormatter().format(number)
    } ?: getCurrencyFormatter().format(0.0)

    fun toCurrencyOr(number: BigDecimal?, defaultValue: String) = number?.let {
        getCurrencyFormatter().format(number)
    } ?: defaultValue

    fun toCurrencyOr(number: Number?, defaultValue: String): String {
        return number?.let {
            getCurrencyFormatter().format(number)
        } ?: defaultValue
    }

    fun toCurrencyExcludingZero(number: BigDecimal?): String {
        return if (number != null && number > BigDecimal.ZERO) {
            getCurrencyFormatter().format(number)
        } else DEFAULT_NULL_CURRENCY_VALUE
    }

    fun toCurrencyOrNull(number: BigDecimal?) = number?.let {
        getCurrencyFormatter().format(number)
    }

    fun toCurrencyOrNull(number: Number?) = number?.let {
        getCurrencyFormatter().format(number)
    }

    fun toDollarsOrCents(number: BigDecimal?) = number?.let {
        if (it < BigDecimal.ONE) {
            // Cents are truncated, not rounded: 0.999 becomes 99¢ and 0.5 becomes 50¢.
            String.format("%d¢", number.multiply(100.toBigDecimal()).toBigInteger())
        } else toCurrency(number)
    } ?: DEFAULT_NULL_CURRENCY_VALUE

    /**
     * toInt drops the fraction toward zero, so 12.99 gives "$12" with no grouping separators.
     */
    fun toIntCurrency(value: Double) = "$${value.toInt()}"

    fun toCentsOr(number: Double?, centsSymbol: String = "¢", defaultValue: String = "") = number?.let {
        if (it < 1) {
            // BigDecimal.valueOf goes through the double's string form, so 0.29 becomes exactly 29
            // rather than the 28.999… a plain double multiply would give.
            String.format("%d$centsSymbol", BigDecimal.valueOf(number).multiply(BigDecimal.valueOf(100L)).toInt())
        } else toCurrencyOr(number, defaultValue)
    } ?: defaultValue

    fun toCentsOr(number: BigDecimal?, centsSymbol: String = "¢", defaultValue: String = "") = number?.let {
        if (it < BigDecimal.ONE) {
            String.format("%d$centsSymbol", number.multiply(BigDecimal.valueOf(100.toLong())).toInt())
        } else toCurrencyOr(number, defaultValue)
    } ?: defaultValue

}
