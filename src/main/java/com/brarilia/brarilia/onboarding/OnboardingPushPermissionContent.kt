/*
 * Reads the chosen reason from the view model and sets three views of the binding to match:
 * TruckSafeNavigation picks the navigation illustration and road texts, and any other value picks
 * the savings ones.
 */
package com.brarilia.brarilia.onboarding

import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere

/**
 * Fills the push permission screen with the illustration and texts for the chosen reason.
 */
suspend fun OnboardingPushPermissionActivity.onboardingPushPermissionContent() {
  val whatBringsYouHere = viewModel.value.getWhatBringsYouHereParams()

  // The binding is read once into a local so all three views update from the same instance.
  val binding = viewBinding
  if (whatBringsYouHere == WhatBringsYouHere.TruckSafeNavigation) {
    binding.illustration.setImageResource(R.drawable.ic_notification_illustration_navigation)
    binding.title.setText(getString(R.string.title_ready_to_hit_the_road))
    binding.description.setText(getString(R.string.title_ready_to_hit_the_road_description))
  } else {
    binding.illustration.setImageResource(R.drawable.ic_notification_illustration)
    binding.title.setText(getString(R.string.title_ready_to_save))
    binding.description.setText(getString(R.string.title_ready_to_save_description))
  }
}
