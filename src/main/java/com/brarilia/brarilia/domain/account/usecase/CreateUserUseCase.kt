/*
 * Signs up a new user and, on success, saves the session state that later steps read. The device
 * identifier is attached to the params and the onboarding cohort is fetched before the account
 * call. After a successful call, the user, its credentials and the server parameters are saved in
 * order. A failure while saving the user or credentials ends the method early, but a failed
 * parameter fetch is ignored. Remote validation causes are turned into a sign-up business-logic
 * error.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.entity.OnBoardingVariantEntity
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.experiments.usecase.ExperimentInteractions
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.parameters.repository.parameters.GetParametersParams
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.system.SystemRepository

class CreateUserUseCase(
    private val accountRepository: AccountRepository,
    private val sessionRepository: SessionRepository,
    private val systemRepository: SystemRepository,
    private val parametersRepository: ParametersRepository,
    private val experimentsRepository: ExperimentsRepository
) : ComplexUseCase<UserDataParams, UserEntity> {

    override suspend fun getResult(params: UserDataParams): Result<UserEntity> {

        val deviceId = systemRepository.getDeviceIdentifier()

        // The params are changed in place. The uid is null when the device identifier cannot be
        // read, and creation still goes ahead.
        params.uid = when (deviceId) {
            is Result.Success -> deviceId.data
            is Result.Failure -> null
        }

        // The cohort is fetched before the account is created, so the variant is at hand for the
        // final driver-type cleanup.
        val onBoardingFlowVariantResult =
            ExperimentInteractions.fetchOnBoardingCohort(sessionRepository, experimentsRepository)

        val onboardingFlowVariant =
            (onBoardingFlowVariantResult as Result.Success<OnBoardingVariantEntity>).data

        return when (val createUserResult = accountRepository.createUser(params)) {
            is Result.Success -> {
                // This flag is set before the user is stored, so it stays set even if a later save
                // fails and the method returns early.
                sessionRepository.setOnboardingCompleted(true)

                val setUserResult = sessionRepository.setUser(createUserResult.data.user)

                // On failure the session error itself is returned instead of the user, even though
                // account creation succeeded.
                val setUserCredentialsResult = when (setUserResult) {
                    is Result.Success -> sessionRepository.setUserCredentials(createUserResult.data.credentials)
                    is Result.Failure -> return setUserResult
                }

                val userParameters = when (setUserCredentialsResult) {
                    is Result.Success -> {
                        sessionRepository.setUserCredentials(createUserResult.data.credentials)
                        // The parameters are requested with the new access credential, so they
                        // belong to the newly created user.
                        parametersRepository.getAll(GetParametersParams(
                            createUserResult.data.credentials.access
                        ))
                    }
                    is Result.Failure -> return setUserCredentialsResult
                }

                when(userParameters) {
                    is Result.Success -> {
                        // The stored parameters are wiped and replaced only when the fetch
                        // succeeds. On failure the old ones stay and sign-up still reports
                        // success.
                        parametersRepository.deleteAll()
                        parametersRepository.saveAll(userParameters.data)
                    }
                    else -> {}
                }

                sessionRepository.setFirstPaymentMethodAdded(true)

                // For variants that do not require signup, the stored driver type is removed.
                if (!onboardingFlowVariant.requiresSignup()) {
                    sessionRepository.deleteDriverType()
                }

                Result.Success(createUserResult.data.user)
            }
            is Result.Failure -> {
                when (createUserResult.error) {
                    is Error.RemoteError -> {
                        val errors =
                            createUserResult.error.causes
                        // A remote error with null or empty causes gives a generic InternalError.
                        // With causes, the causes and the error messages are processed into a
                        // DataNotValid state.
                        if (errors.isNullOrEmpty()) {
                            Result.Failure(Error.InternalError())
                        } else {
                            Result.Failure(Error.BusinessLogicError(
                                SignUpErrorStates.DataNotValid(
                                    ProcessSignUpErrors.process(errors, createUserResult.error.messages)
                                )
                            ))
                        }
                    }
                    else -> createUserResult
                }
            }
        }
    }
}
