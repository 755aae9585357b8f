/*
 * Adds Context helpers that start an activity, optionally with a Bundle of extras, fire a short
 * vibration through the API suited to the running SDK, and look up a colour state list.
 */
package com.brarilia.brarilia.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun <T : Activity> Context.startActivity(activity: Class<T>, extras: Bundle) {
    val intent = Intent(this, activity)
    intent.putExtras(extras)
    startActivity(intent)
}

fun <T : Activity> Context.startActivity(activity: Class<T>) {
    startActivity(Intent(this, activity))
}

/**
 * Vibrates the device with a short blip
 */
fun Context.vibrate() {
    (getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.let {
        // Does nothing when the vibrator service is absent or the device has no vibrator hardware.
        if (it.hasVibrator()) {
            // VibrationEffect exists only from API 26 (O), so older devices fall back to the plain
            // 50 ms overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.vibrate(
                    VibrationEffect.createOneShot(
                        50,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                it.vibrate(50)
            }
        }
    }
}

/** The colour state list of a colour resource. */
fun Context.colorStateList(@ColorRes colorRes: Int): ColorStateList? = ContextCompat.getColorStateList(this, colorRes)
