/*
 * Bundles six use cases into one data class so they travel together as a single value; it runs no
 * logic and only holds the references.
 */
package com.brarilia.brarilia.checkout.viewmodel.usecasestore

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.checkout.usecase.SkipSaveWithBankAccountUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SaveBankAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase

/**
 * As a data class it gets equals, hashCode and copy generated over all six properties.
 */
data class SaveWithBankAccountStore(
    val getLinkBankAccountTokenUseCase: GetLinkBankAccountTokenUseCase,
    val saveBankAccountTokenUseCase: SaveBankAccountUseCase,
    val updateUserSessionUseCase: SimpleUseCase<UserEntity>,
    val syncGlobalParametersUseCase: SimpleUseCase<Boolean>,
    val syncPaymentMethodsUseCase: SyncAllPaymentMethodsUseCase,
    val skipSaveWithBankAccountUseCase: SkipSaveWithBankAccountUseCase
)
