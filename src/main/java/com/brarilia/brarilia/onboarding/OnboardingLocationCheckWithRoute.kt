/*
 * Routes to the truck route info page only when both checked location permissions are granted;
 * otherwise the unlock-deals page takes the container.
 */
package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.extensions.replaceFragment
import com.brarilia.brarilia.location.dialog.RouteTruckInfoFragment
import com.brarilia.brarilia.location.dialog.UnlockDealsDialogFragment

/**
 * Same permission loop as [onboardingLocationPermissionCheck], different success
 * action (`replaceFragment(RouteTruckInfoFragment)`).
 */
suspend fun OnBoardingActivity.onboardingLocationCheckWithRoute() {
  var i = 0
  while (i < 2) {
    // Only indices 0 and 1 are checked, so locationPermissions needs at least two entries; the
    // first missing one ends the function.
    if (!AppUtils.hasPermission(this, AppUtils.locationPermissions[i])) {
      replaceFragment(R.id.containerFragment, UnlockDealsDialogFragment())
      return
    } else {
      i++
    }
  }
  replaceFragment(R.id.containerFragment, RouteTruckInfoFragment())
}
