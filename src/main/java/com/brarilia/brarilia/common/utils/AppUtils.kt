/*
 * Helpers for location permission checks and for parsing and formatting dates. Every parse or
 * format catches any exception, prints its stack trace and returns null instead. Date patterns use
 * the first locale of the default list, falling back to Locale.US. A new SimpleDateFormat is built
 * on each call, so no formatter is shared between threads. The top-level functions at the end only
 * forward to the object.
 */
package com.brarilia.brarilia.common.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

object AppUtils {

    val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    )

    fun hasPermission(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * NOTE this method returns a JVM based [Date] model (with millis-based Zulu timestamps)
     **/
    fun parseDateOrNull(dateString: String?, formatPattern: String): Date? {
        return try {
            // Null, empty or whitespace-only input returns null without printing anything; this
            // return inside try bypasses the catch.
            if (dateString.isNullOrBlank()) {
                return null
            }

            val locale = LocaleListCompat.getDefault()[0] ?: Locale.US
            val simpleDateFormat = SimpleDateFormat(formatPattern, locale)
            // Parsing starts at the beginning and may leave trailing text unread; text that cannot
            // be parsed throws, and the catch turns that into null.
            simpleDateFormat.parse(dateString)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * NOTE this method returns a JVM based [Date] model (with millis-based Zulu timestamps)
     **/
    fun parseDate(value: String, formatPattern: String): Date? {
        return try {
            if (value.isBlank()) {
                // Unlike parseDateOrNull, blank input is thrown and then caught here, so it prints
                // a stack trace before returning null.
                throw IllegalArgumentException()
            }

            val locale = LocaleListCompat.getDefault()[0] ?: Locale.US
            val simpleDateFormat = SimpleDateFormat(formatPattern, locale)
            simpleDateFormat.parse(value)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun formatDate(date: Date, formatPattern: String): String? {
        return try {
            val locale = LocaleListCompat.getDefault()[0] ?: Locale.US
            val simpleDateFormat = SimpleDateFormat(formatPattern, locale)
            simpleDateFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun formatInstant(date: Instant) : String? {
        return try {
            // Always formats in UTC, so an instant shows the same calendar day on every device;
            // month names come from the default locale.
            DateTimeFormatter.ofPattern("MMM dd, yyyy")
                .withZone(ZoneOffset.UTC)
                .format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

// The top-level forms some callers import.
val locationPermissions get() = AppUtils.locationPermissions
fun hasPermission(context: Context, permission: String) = AppUtils.hasPermission(context, permission)
/**
 * The JvmName keeps this extension from clashing with the two-argument hasPermission above, since
 * both compile to hasPermission(Context, String).
 */
@JvmName("contextHasPermission")
fun Context.hasPermission(permission: String) = AppUtils.hasPermission(this, permission)
fun parseDateOrNull(dateString: String?, formatPattern: String) = AppUtils.parseDateOrNull(dateString, formatPattern)
/**
 * Renamed for the same JVM signature clash with the top-level parseDateOrNull.
 */
@JvmName("parseThisDateOrNull")
fun String?.parseDateOrNull(formatPattern: String) = AppUtils.parseDateOrNull(this, formatPattern)
fun Date.formatDate(formatPattern: String) = AppUtils.formatDate(this, formatPattern)
