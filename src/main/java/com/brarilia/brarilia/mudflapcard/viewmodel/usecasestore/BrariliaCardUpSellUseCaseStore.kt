package com.brarilia.brarilia.mudflapcard.viewmodel.usecasestore

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetBrariliaCardWaitingListCopyUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SaveBrariliaCardPreRegistrationUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SaveBrariliaCardWaitingListSkipDateUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase

/**
 * Group of use cases
 */
data class BrariliaCardUpSellUseCaseStore(
    val saveBrariliaCardPreRegistrationSkipDateUseCase: SaveBrariliaCardWaitingListSkipDateUseCase,
    val saveBrariliaCardPreRegistrationUseCase: SaveBrariliaCardPreRegistrationUseCase,
    val getBrariliaCardNotificationCopyUseCase: GetBrariliaCardWaitingListCopyUseCase,
    val getCurrentUserSessionUseCase: GetCurrentUserSessionUseCase,
    val syncGlobalParametersUseCase: SimpleUseCase<Boolean>
)
