/*
 * Groups the use cases a referral view model draws on into one immutable value, with no logic of
 * its own.
 */
package com.brarilia.brarilia.referral.viewmodel.usecasestore

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetDriverInvitationsUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationCopyUseCase
import com.brarilia.brarilia.domain.invitation.usecase.ResendInvitationUseCase

/**
 * Two of the use cases are typed with a star projection, so their results can't be read as any
 * specific type through this store.
 */
data class ReferralViewModelUseCaseStore(
    val getEarnsAmountUseCase: SimpleUseCase<Double>,
    val getCentsPerGallonUseCase: SimpleUseCase<Double>,
    val loadGlobalParamsUseCase: SimpleUseCase<*>,
    val getInvitationCopyUseCase: GetInvitationCopyUseCase,
    val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>,
    val getDriverInvitationsUseCase: GetDriverInvitationsUseCase,
    val updateUserSessionUseCase: SimpleUseCase<*>,
    val resendInvitationUseCase: ResendInvitationUseCase,
)
