/*
 * Groups the save, update and registration-lookup use cases used by the card user form into one
 * value, so they can be injected and passed on together.
 */
package com.brarilia.brarilia.mudflapcard.viewmodel.usecasestore

import com.brarilia.brarilia.domain.mudflapcard.usecase.GetBrariliaCardRegistrationUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SaveBrariliaCardUserInfoUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.UpdateBrariliaCardUserInfoUseCase

/**
 * All three properties are required constructor arguments, with no defaults.
 */
data class BrariliaCardUserFormUseCaseStore(
        val saveBrariliaCardUserInfoUseCase: SaveBrariliaCardUserInfoUseCase,
        val updateBrariliaCardUserInfoUseCase: UpdateBrariliaCardUserInfoUseCase,
        val getBrariliaCardRegistrationUseCase: GetBrariliaCardRegistrationUseCase
)
