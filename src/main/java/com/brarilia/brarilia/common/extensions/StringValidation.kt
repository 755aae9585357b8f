package com.brarilia.brarilia.common.extensions

import android.util.DisplayMetrics
import android.util.Patterns
import android.util.TypedValue

/** Whether the text is an e-mail address, a phone number or a web address. */
fun String?.isEmail() = !isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String?.isCellPhone() = !isNullOrBlank() && Patterns.PHONE.matcher(this).matches()

fun String?.isUrl() = !isNullOrBlank() && Patterns.WEB_URL.matcher(this).matches()

/** This many dp in pixels on a screen with these metrics. */
fun Int.toDpDimension(metrics: DisplayMetrics): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), metrics).toInt()
