/*
 * Gathers the five use cases that bank-account linking relies on into one value, so they can be
 * passed together.
 */
package com.brarilia.brarilia.directdebit.viewmodel.usecasestore

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.UpdateLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SaveBankAccountUseCase

/**
 * The two SimpleUseCase fields are typed only by their result (UserEntity, Boolean), so any
 * SimpleUseCase with that result type fits here.
 */
data class LinkBankAccountDependencies(
    val getLinkBankAccountTokenUseCase: GetLinkBankAccountTokenUseCase,
    val saveBankAccountTokenUseCase: SaveBankAccountUseCase,
    val updateUserSessionUseCase: SimpleUseCase<UserEntity>,
    val syncGlobalParametersUseCase: SimpleUseCase<Boolean>,
    val updateLinkBankAccountTokenUseCase: UpdateLinkBankAccountTokenUseCase
)
