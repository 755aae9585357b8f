package com.brarilia.brarilia.common.utils

import android.Manifest

object PermissionUtils {
    /** Fine and coarse location, which the location features ask for together. */
    val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}
