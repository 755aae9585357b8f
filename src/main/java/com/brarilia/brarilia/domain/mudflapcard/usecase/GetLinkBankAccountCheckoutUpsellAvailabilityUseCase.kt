/*
 * Decides whether the bank account link upsell may be offered at checkout. It needs a user in the
 * session and the checkout remote parameter set to true. If either lookup fails, the answer is no.
 */
package com.brarilia.brarilia.domain.mudflapcard.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetLinkBankAccountCheckoutUpsellAvailabilityUseCase(
    private val sessionRepository: SessionRepository,
    private val parametersRepository: ParametersRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        val hasUser = when (sessionRepository.getUser()) {
            is Result.Failure -> false
            is Result.Success -> true
        }

        // A missing parameter or a null value reads as disabled, so the feature stays off unless
        // it is explicitly turned on.
        val isEnabled = when(val parameterResult = parametersRepository.getByCode("checkout_bank_account_link_android_status")) {
            is Result.Failure -> false
            is Result.Success -> parameterResult.data?.valueAsBoolean ?: false
        }

        // Login is checked first, so a logged-out user gets that message even when the feature is
        // also off.
        return when {
            hasUser.not() -> Result.Failure(Error.InternalError(message = "User is not logged in!"))
            isEnabled.not() -> Result.Failure(Error.InternalError(message = "Feature is not enabled!"))
            else -> Result.Success(true)
        }
    }
}
