/*
 * Gates [onLocationReady] on location permissions, swapping in the unlock-deals page when either
 * of the first two is missing.
 */
package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.extensions.replaceFragment
import com.brarilia.brarilia.location.dialog.UnlockDealsDialogFragment

/**
 * Asks for location when a location permission is missing, otherwise calls [onLocationReady].
 */
suspend fun OnBoardingActivity.onboardingLocationPermissionCheck() {
  var i = 0
  // Indices 0 and 1 only; the early return keeps onLocationReady from also running.
  while (i < 2) {
    if (!AppUtils.hasPermission(this, AppUtils.locationPermissions[i])) {
      replaceFragment(R.id.containerFragment, UnlockDealsDialogFragment())
      return
    } else {
      i++
    }
  }
  onLocationReady()
}
