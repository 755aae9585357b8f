package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import com.brarilia.brarilia.navigation.MainNavigationActivity

/**
 * Opens the main screen on the page matching the chosen reason.
 */
suspend fun OnBoardingActivity.onboardingInitialPage() {
  val whatBringsYouHere = onboardingViewModel().getWhatBringsYouHereParams()
  // Only TruckSafeNavigation opens SPEND; every other value, FuelDiscounts included, lands on
  // FIND_FUEL.
  if (whatBringsYouHere == WhatBringsYouHere.TruckSafeNavigation) {
    openMainPage(MainNavigationActivity.InitialPage.SPEND)
  } else {
    openMainPage(MainNavigationActivity.InitialPage.FIND_FUEL)
  }
}
