/*
 * Groups nine collaborators, eight use cases and the session repository, into one immutable value
 * so they travel as a single constructor argument.
 */
package com.brarilia.brarilia.base

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetOnBoardingVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetPartialSignUpStageUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFuelCardFleetUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetPaymentSelectionStateUseCase
import com.brarilia.brarilia.domain.session.usecase.IsOnboardingCompletedUseCase
import com.brarilia.brarilia.domain.zendesk.entity.UserAuthenticationForZendeskEntity

/**
 * getUserUseCase and syncUserUseCase share the type SimpleUseCase<UserEntity>, so a positional
 * call that swaps them still compiles; named arguments keep them apart.
 */
data class LauncherViewModelDependencies(
  val isOnboardingCompletedUseCase: IsOnboardingCompletedUseCase,
  val getUserUseCase: SimpleUseCase<UserEntity>,
  val syncUserUseCase: SimpleUseCase<UserEntity>,
  val getFuelCardFleetUseCase: GetFuelCardFleetUseCase,
  val getPaymentSelectionStateUseCase: GetPaymentSelectionStateUseCase,
  val getPartialSignUpStageUseCase: GetPartialSignUpStageUseCase,
  val getOnBoardingVariantUseCase: GetOnBoardingVariantUseCase,
  val getUserAuthenticationForZendeskUseCase: ComplexUseCase<String, UserAuthenticationForZendeskEntity>,
  val sessionRepository: SessionRepository
)
