/*
 * Reads the parameter with a fixed code from the parameters repository and reduces it to a single
 * Boolean flag.
 */
package com.brarilia.brarilia.domain.phoneverification.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository

class GetPhoneVerificationStateUseCase(private val parametersRepository: ParametersRepository) :
    SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        // If the data or its boolean value is null, the flag is false rather than a failure;
        // repository failures are passed on unchanged.
        return when (val result = parametersRepository.getByCode(PARAMETER_CODE)) {
            is Result.Success -> Result.Success(result.data?.valueAsBoolean ?: false)
            is Result.Failure -> result
        }
    }

    companion object {
        private const val PARAMETER_CODE = "phone_verification_android_status"
    }
}
