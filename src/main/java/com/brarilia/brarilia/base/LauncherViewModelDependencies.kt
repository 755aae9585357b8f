package com.brarilia.brarilia.base

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetOnBoardingVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetPartialSignUpStageUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFuelCardFleetUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetPaymentSelectionStateUseCase
import com.brarilia.brarilia.domain.session.usecase.IsOnboardingCompletedUseCase

/**
 * Holds the launcher's use cases and session repository as one value. Being a data class, equality
 * and copy() cover every field, so a new dependency changes both.
 */
data class LauncherViewModelDependencies(
  val isOnboardingCompletedUseCase: IsOnboardingCompletedUseCase,
  val getCurrentAccountUseCase: SimpleUseCase,
  val updateUserSessionUseCase: SimpleUseCase,
  val getFuelCardFleetUseCase: GetFuelCardFleetUseCase,
  val getPaymentSelectionStateUseCase: GetPaymentSelectionStateUseCase,
  val getPartialSignUpStageUseCase: GetPartialSignUpStageUseCase,
  val getOnBoardingVariantUseCase: GetOnBoardingVariantUseCase,
  val getUserAuthenticationForZendeskUseCase: ComplexUseCase,
  val sessionRepository: SessionRepository
)
