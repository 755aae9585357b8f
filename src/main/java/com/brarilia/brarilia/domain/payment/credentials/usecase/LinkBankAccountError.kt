/*
 * Lists the business errors for linking a bank account, and NonAuthorized is the only case
 * defined.
 */
package com.brarilia.brarilia.domain.payment.credentials.usecase

import com.brarilia.brarilia.domain.base.ErrorState

sealed class LinkBankAccountError : ErrorState {
    data object NonAuthorized : LinkBankAccountError()
}
