/*
 * Groups fifteen payment, bank-account, credential and user-session use cases into one immutable
 * holder, so a consumer takes them as a single dependency instead of fifteen constructor
 * arguments. The holder has no logic of its own: each property is simply handed over to whoever
 * calls the use cases. Some property names differ from their types, such as
 * saveDefaultPaymentMethodUseCase holding a SavePrimaryPaymentMethodUseCase.
 */
package com.brarilia.brarilia.payment.viewmodel.usecasestore

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.UpdateLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.DeleteBankAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.EditCreditCardsAvailabilityUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SaveBankAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SavePrimaryPaymentMethodUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.UpdateBankAccountItemUseCase

/**
 * Both updateUserSessionUseCase and getCurrentUserSessionUseCase are SimpleUseCase<UserEntity>, so
 * passing them by position can swap them without a compile error; named arguments avoid that. As a
 * data class, copy(getAllPaymentMethodsUseCase = other) returns a new store that shares the other
 * fourteen instances.
 */
data class MasterPaymentSelectorUseCaseStore(
    val getDefaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase,
    val saveDefaultPaymentMethodUseCase: SavePrimaryPaymentMethodUseCase,
    val getStripePaymentCredentialsUseCase: SimpleUseCase<PaymentCredentialsEntity>,
    val deleteBankAccountUseCase: DeleteBankAccountUseCase,
    val getLinkBankAccountTokenUseCase: GetLinkBankAccountTokenUseCase,
    val updateLinkBankAccountTokenUseCase: UpdateLinkBankAccountTokenUseCase,
    val saveBankAccountTokenUseCase: SaveBankAccountUseCase,
    val syncGlobalParametersUseCase: SimpleUseCase<Boolean>,
    val updateUserSessionUseCase: SimpleUseCase<UserEntity>,
    val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>,
    val updateLinkedBankAccountItemUseCase: UpdateBankAccountItemUseCase,
    val editCreditCardsAvailabilityUseCase: EditCreditCardsAvailabilityUseCase,
    val getAllPaymentMethodsUseCase: GetAllPaymentMethodsUseCase,
    val syncAllPaymentMethodsUseCase: SyncAllPaymentMethodsUseCase,
    val savePaymentMethodsUseCase: SavePaymentMethodsUseCase
)
