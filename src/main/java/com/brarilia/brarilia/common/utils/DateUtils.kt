/*
 * Parses and formats dates with a US-locale SimpleDateFormat created on each call and a
 * caller-chosen pattern. Parse and format failures print a stack trace and return null instead of
 * throwing.
 */
package com.brarilia.brarilia.common.utils

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    object Formats {
        const val FULL_DATE = "yyyy-MM-dd'T'HH:mm:ss"
        const val ISO8601_LEGACY = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"
        const val ISO8601 = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
        const val SHORT_BY_DAY = "EEE dd, yyyy"
        const val SHORT_BY_MONTH = "MMM dd, yyyy"
        const val SHORT_UNDERSCORE = "yyyy-MM-dd"
        const val SHORT = "MM/dd/yyyy"
    }

    /**
     * Above API level M the XXX offset pattern is used; otherwise the ZZZZZ form.
     */
    fun getISOPattern() = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) Formats.ISO8601 else Formats.ISO8601_LEGACY

    val ISOPattern: String @JvmName("isoPattern") get() = getISOPattern()

    fun getCurrentTimeInMillis() = System.currentTimeMillis()

    /**
     * Whole seconds since the epoch, truncated from milliseconds.
     */
    fun getEpochTime() = System.currentTimeMillis() / 1000

    fun toDate(value: String, formatPattern: String): Date? {
        try {
            // A blank value is forced into the catch, so it prints a stack trace before returning
            // null, unlike toDateOrNull.
            if (value.isBlank()) throw IllegalArgumentException()
            val sdf = SimpleDateFormat(formatPattern, Locale.US)
            // SimpleDateFormat parses from the start of the string and may ignore trailing text
            // that does not match the pattern.
            return sdf.parse(value)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    fun toDateOrNull(value: String?, formatPattern: String): Date? {
        try {
            if (value.isNullOrBlank()) return null
            val sdf = SimpleDateFormat(formatPattern, Locale.US)
            return sdf.parse(value)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    fun format(date: Date, formatPattern: String): String? {
        try {
            val sdf = SimpleDateFormat(formatPattern, Locale.US)
            return sdf.format(date)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }
}
