/*
 * Returns a bank account link token only for a user allowed to link accounts. It loads fresh user
 * data, stores it in the session, checks the permission, and only then asks the payment repository
 * for a token for the given environment.
 */
package com.brarilia.brarilia.domain.payment.credentials.usecase

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.credentials.repository.PaymentCredentialsRepository
import com.brarilia.brarilia.domain.platform.EnvironmentEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetLinkBankAccountTokenUseCase(
    private val sessionRepository: SessionRepository,
    private val accountRepository: AccountRepository,
    private val paymentCredentialsRepository: PaymentCredentialsRepository
) : ComplexUseCase<EnvironmentEntity, String> {

    override suspend fun getResult(params : EnvironmentEntity): Result<String> {
        // The session is updated only when the account load succeeds, so a failed load leaves the
        // session as it was and currentUser null.
        val currentUser: UserEntity? = accountRepository.getUserData().getDataOrNull()?.also {
            sessionRepository.setUser(it)
        }

        // A failed user load counts as not allowed, so the caller gets the NonAuthorized failure
        // rather than the load's own error.
        val canLinkBankAccounts = currentUser?.canLinkBankAccounts() ?: false
        if (canLinkBankAccounts.not()) {
            return Result.Failure(Error.BusinessLogicError(LinkBankAccountError.NonAuthorized))
        }

        return paymentCredentialsRepository.getPlaidLinkToken(params)
    }
}
