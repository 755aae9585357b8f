package com.brarilia.brarilia.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.annotation.ColorRes

/** Opens this app's page in the system settings, where the user can grant what was denied. */
fun Context.openAppSettings() = startActivity(
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
)

// The names the screens call colorStateList by.
fun Context.getColorStateListCompat(@ColorRes colorRes: Int) = colorStateList(colorRes)
fun Context.getColorStateListOf(@ColorRes colorRes: Int) = colorStateList(colorRes)
fun Context.getColorCompat(@ColorRes colorRes: Int) = colorStateList(colorRes)
fun Context.getContextColor(@ColorRes colorRes: Int) = colorStateList(colorRes)
