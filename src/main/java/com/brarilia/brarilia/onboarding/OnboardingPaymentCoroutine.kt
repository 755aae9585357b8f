package com.brarilia.brarilia.onboarding

import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.domain.experiments.entity.OnboardingMagicMomentEntity
import kotlinx.coroutines.launch

/**
 * Runs the location permission check when the magic moment is the list, otherwise
 * opens the main screen.
 */
suspend fun OnBoardingActivity.onboardingPaymentCoroutine() {
  val onboardingViewModel = onboardingViewModel()

  val experimentUseCase = onboardingViewModel.getOnboardingMagicMoment()
  // Only the List variant goes through the permission check; any other value goes straight to the
  // main screen.
  if (experimentUseCase == OnboardingMagicMomentEntity.List) {
    replaceJob("fetchForceLocation", lifecycleScope.launch {
      onboardingLocationPermissionCheck()
    })
  } else {
    navigateToMain()
  }
}
