/*
 * Bundles the use cases a bank-account linking flow draws on: fetching a link token, saving the
 * account, marking the modal seen, saving a skip date and syncing payment methods.
 */
package com.brarilia.brarilia.directdebit.viewmodel.usecasestore

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SaveLinkBankAccountSkipDateUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SetLinkBankAccountModalSeenUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetLinkBankAccountTokenUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SaveBankAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.SyncAllPaymentMethodsUseCase

/**
 * Two members are generic SimpleUseCase types, on UserEntity and on Boolean, so their types alone
 * do not fix which implementation is supplied.
 */
data class LinkBankAccountStore (
    val getLinkBankAccountTokenUseCase: GetLinkBankAccountTokenUseCase,
    val saveBankAccountTokenUseCase: SaveBankAccountUseCase,
    val updateUserSessionUseCase : SimpleUseCase<UserEntity>,
    val setLinkBankAccountModalSeenUseCase : SetLinkBankAccountModalSeenUseCase,
    val saveLinkBankAccountSkipDateUseCase : SaveLinkBankAccountSkipDateUseCase,
    val syncGlobalParametersUseCase: SimpleUseCase<Boolean>,
    val syncPaymentMethodsUseCase: SyncAllPaymentMethodsUseCase
)
