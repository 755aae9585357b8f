package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.replaceFragment
import com.brarilia.brarilia.onboarding.pages.fragment.DriverRangeTypesFragment

/** Shows the driver range page when enabled, otherwise calls [navigateToLocationOrMain]. */
suspend fun OnBoardingActivity.routeAfterDriverType() {
  // The range page is shown whenever it is enabled, so the fallback below runs only when it is
  // off.
  if (onboardingViewModel().isDriverRangeEnabled()) {
    replaceFragment(R.id.containerFragment, DriverRangeTypesFragment())
  } else {
    navigateToLocationOrMain()
  }
}

/** Shows the driver range page when enabled, otherwise calls [navigateToMain]. */
suspend fun OnBoardingActivity.routeAfterDriverTypeToMain() {
  // Same check as routeAfterDriverType; only the fallback differs, calling navigateToMain instead
  // of navigateToLocationOrMain.
  if (onboardingViewModel().isDriverRangeEnabled()) {
    replaceFragment(R.id.containerFragment, DriverRangeTypesFragment())
  } else {
    navigateToMain()
  }
}
