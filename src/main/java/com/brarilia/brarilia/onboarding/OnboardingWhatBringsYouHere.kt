package com.brarilia.brarilia.onboarding

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.experiments.entity.OnboardingMagicMomentEntity
import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import com.brarilia.brarilia.extensions.replaceFragment
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorSetUpFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves the chosen reason and continues the onboarding flow for it.
 */
suspend fun OnBoardingActivity.onboardingWhatBringsYouHere(paramsType: WhatBringsYouHere) {
  // The preference is saved on the IO dispatcher; the job is registered on the ViewModel.
  val experimentEntity = onboardingViewModel()
  // The save is launched and not awaited, so the routing below can run before the preference is
  // stored.
  experimentEntity.launchJob(
    "saveWhatBringsYouHerePreference",
    experimentEntity.viewModelScope.launch(Dispatchers.IO) {
      experimentEntity.saveWhatBringsYouHerePreference(paramsType)
    }
  )

  // `onBoardingVariant != null && !onBoardingVariant.hasPartialSignUp()` shows the
  // payment selector setup page instead; otherwise the driver-type/location chain runs.
  val partialSignUp = onBoardingVariant
  if (partialSignUp != null && !partialSignUp.hasPartialSignUp()) {
    replaceFragment(R.id.containerFragment, PaymentSelectorSetUpFragment())
    // Returning here skips all of the routing based on the chosen reason below.
    return
  }

  val experiment = experimentEntity.getOnboardingMagicMoment()
  // The reason is checked before the experiment, so TruckSafeNavigation always gets the route
  // check, even under the List variant.
  if (paramsType is WhatBringsYouHere.TruckSafeNavigation) {
    replaceJob("fetchForceLocation", lifecycleScope.launch {
      onboardingLocationCheckWithRoute()
    })
  } else if (experiment == OnboardingMagicMomentEntity.List) {
    replaceJob("fetchForceLocation", lifecycleScope.launch {
      onboardingLocationPermissionCheck()
    })
  } else {
    // Reached for every other reason when the variant is not List.
    replaceJob("doAfterDriverTypeSelection", lifecycleScope.launch {
      routeAfterDriverTypeToMain()
    })
  }
}
