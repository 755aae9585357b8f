/*
 * Groups seven use cases into one data class, so equals, hashCode, copy and component functions
 * are generated from them in declaration order.
 */
package com.brarilia.brarilia.rewards.viewmodel

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.PaginatedResults
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationCopyUseCase
import com.brarilia.brarilia.domain.rewards.entity.RewardEntity
import com.brarilia.brarilia.domain.rewards.usecase.params.RewardsSearchParams

/**
 * Two entries are star-projected, so their result types are hidden here and can be read only as
 * the type parameter's upper bound.
 */
data class RewardsUseCaseStore(
    val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>,
    val getAllRewardsUseCase: ComplexUseCase<RewardsSearchParams, PaginatedResults<RewardEntity>>,
    val updateUserSessionUseCase: SimpleUseCase<*>,
    val loadGlobalParamsUseCase: SimpleUseCase<*>,
    val getEarnsAmountUseCase: SimpleUseCase<Double>,
    val getCentsPerGallonUseCase: SimpleUseCase<Double>,
    val getInvitationCopyUseCase: GetInvitationCopyUseCase
)
