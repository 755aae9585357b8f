/*
 * Picks the next onboarding step from the nav onboarding experiment value: the Nav variant gets
 * the location dialog page, and any other value goes straight into the reason flow with fuel
 * discounts.
 */
package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.experiments.entity.NavOnboardingEntity
import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import com.brarilia.brarilia.extensions.replaceFragment
import com.brarilia.brarilia.location.dialog.LocationComposeDialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the navigation onboarding page, or continues with fuel discounts as the reason.
 */
suspend fun OnBoardingActivity.onboardingNavOnboarding() {
  val navOnboardingUseCase = onboardingViewModel().getNavOnboardingEnabled()

  if (navOnboardingUseCase == NavOnboardingEntity.Nav) {
    replaceFragment(R.id.containerFragment, LocationComposeDialogFragment())
  } else {
    // A new coroutine is launched on Main instead of calling the suspend function directly, so
    // this function can return without waiting for that flow.
    lifecycleScope.launch(Dispatchers.Main) {
      onboardingWhatBringsYouHere(WhatBringsYouHere.FuelDiscounts)
    }
  }
}
