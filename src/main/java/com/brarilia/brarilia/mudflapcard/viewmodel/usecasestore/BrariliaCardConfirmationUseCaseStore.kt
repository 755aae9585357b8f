package com.brarilia.brarilia.mudflapcard.viewmodel.usecasestore

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.ConfirmBrariliaCardUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetBrariliaCardRegistrationUseCase

/**
 * This is a plain class, unlike the data class BrariliaCardUpSellUseCaseStore, so no equals, copy
 * or component functions are generated.
 */
class BrariliaCardConfirmationUseCaseStore (
    val getBrariliaCardRegistrationStatusUseCase: GetBrariliaCardRegistrationUseCase,
    val confirmBrariliaCardUseCase: ConfirmBrariliaCardUseCase,
    val updateUserSessionUseCase: SimpleUseCase<UserEntity>
)
