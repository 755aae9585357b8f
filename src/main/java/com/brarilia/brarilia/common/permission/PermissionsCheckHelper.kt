package com.brarilia.brarilia.common.permission

import android.content.Context
import com.brarilia.brarilia.common.utils.AppUtils

/** Permission checks for code that holds a context rather than a screen. */
object PermissionsCheckHelper {
    /** Fine and coarse location both granted. */
    fun arePermissionsForLocationGranted(context: Context) =
        AppUtils.locationPermissions.all { AppUtils.hasPermission(context, it) }
}
