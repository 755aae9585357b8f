package com.brarilia.brarilia.rewards.viewmodel

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationCopyUseCase

/**
 * Groups these use cases in one value; as a data class, equality and copy go by all seven fields.
 */
data class RewardsUseCaseStore(
    val getCurrentUserSessionUseCase: SimpleUseCase,
    val getAllRewardsUseCase: ComplexUseCase,
    val updateUserSessionUseCase: SimpleUseCase,
    val loadGlobalParamsUseCase: SimpleUseCase,
    val getEarnsAmountUseCase: SimpleUseCase,
    val getCentsPerGallonUseCase: SimpleUseCase,
    val getInvitationCopyUseCase: GetInvitationCopyUseCase
)
