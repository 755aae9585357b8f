/*
 * Refreshes a bank account's Plaid link token, then refreshes the linked bank account. The new
 * token is returned only when both repository calls succeed. The credentials call runs first, and
 * the account refresh runs only after it succeeds. Either call's failure is returned as it is, in
 * place of the token.
 */
package com.brarilia.brarilia.domain.payment.credentials.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.credentials.repository.PaymentCredentialsRepository
import com.brarilia.brarilia.domain.payment.credentials.usecase.params.UpdateBankAccountLinkTokenParams
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository

class UpdateLinkBankAccountTokenUseCase(private val paymentCredentialsRepository: PaymentCredentialsRepository,
                                        private val paymentMethodsRepository: PaymentMethodsRepository) :
    ComplexUseCase<UpdateBankAccountLinkTokenParams, String> {
    override suspend fun getResult(params: UpdateBankAccountLinkTokenParams): Result<String> {
        // If the token refresh fails, refreshLinkedBankAccount is never called, so the linked
        // account is left untouched.
        val result: Result<String> = paymentCredentialsRepository.refreshPlaidLinkToken(params.bankAccountId, params.environment)
        return when (result) {
            is Result.Success -> when (val refreshResult = paymentMethodsRepository.refreshLinkedBankAccount(params.bankAccountId)) {
                // The token is only returned once the linked account was refreshed as well
                is Result.Success -> result
                is Result.Failure -> refreshResult
            }
            is Result.Failure -> result
        }
    }
}
