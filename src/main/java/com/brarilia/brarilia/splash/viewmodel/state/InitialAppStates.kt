/*
 * Groups the account session, interactive onboarding and video onboarding states into one value,
 * so a single result can carry all three together.
 */
package com.brarilia.brarilia.splash.viewmodel.state

import com.brarilia.brarilia.onboarding.interactive.viewmodel.state.OnBoardingState
import com.brarilia.brarilia.onboarding.interactive.viewmodel.state.OnboardingVideoState

data class InitialAppStates(
    val sessionState: AccountSessionState,
    val onboardingState: OnBoardingState,
    val videoOnboardingState: OnboardingVideoState
)
