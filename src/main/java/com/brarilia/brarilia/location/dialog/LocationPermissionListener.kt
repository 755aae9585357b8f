package com.brarilia.brarilia.location.dialog

/** Asked to turn location on (permission, then the device's location services) before going on. */
interface LocationPermissionListener {
    fun onEnableLocationClicked()
}
