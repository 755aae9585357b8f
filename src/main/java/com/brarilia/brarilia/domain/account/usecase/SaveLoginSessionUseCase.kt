/*
 * Persists a successful login and reloads user-scoped data around it. Saving the user and then the
 * credentials are the only steps whose failure ends the call, and that Failure is returned
 * unchanged. Every later step ignores failures, and the call then returns Success with the given
 * user. After those writes, favorites, parameters and invitations are reloaded, phone verification
 * state is cleared, the onboarding payment step is marked skipped, and the push token is sent when
 * one is available.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.AccountEntity
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.entity.PaymentMethodSelectionStateEntity
import com.brarilia.brarilia.domain.favorites.FavoritesRepository
import com.brarilia.brarilia.domain.invitation.repository.InvitationsRepository
import com.brarilia.brarilia.domain.notifications.usecase.GetPushNotificationTokenUseCase
import com.brarilia.brarilia.domain.notifications.usecase.UpdatePushNotificationTokenUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.parameters.repository.parameters.GetParametersParams
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveLoginSessionUseCase(
    private val sessionRepository: SessionRepository,
    private val parametersRepository: ParametersRepository,
    private val invitationsRepository: InvitationsRepository,
    private val favoritesRepository: FavoritesRepository,
    private val getPushNotificationTokenUseCase: GetPushNotificationTokenUseCase,
    private val updateUserNotificationTokenUseCase: UpdatePushNotificationTokenUseCase
) : ComplexUseCase<AccountEntity, UserEntity> {

    override suspend fun getResult(params: AccountEntity): Result<UserEntity> {
        // This runs before any check, so onboarding stays marked complete even when saving the
        // user fails below.
        sessionRepository.setOnboardingCompleted(completed = true)
        when (val userResult = sessionRepository.setUser(params.user)) {
            is Result.Success -> Unit
            is Result.Failure -> return userResult
        }
        when (val credentialsResult = sessionRepository.setUserCredentials(params.credentials)) {
            is Result.Success -> Unit
            is Result.Failure -> return credentialsResult
        }
        // Local favorites are cleared first, and the result of the remote fetch is not used here.
        favoritesRepository.deleteAllFavorites()
        favoritesRepository.getFavorites(DataSourceType.Remote)
        sessionRepository.setUserCredentials(params.credentials)
        // The access token from the new credentials authorises this fetch. Stored parameters are
        // replaced only when it returns data, so a failed fetch keeps the old ones.
        parametersRepository.getAll(GetParametersParams(userToken = params.credentials.access))
            .dataOrNull?.let {
                parametersRepository.deleteAll()
                parametersRepository.saveAll(it)
            }

        invitationsRepository.getAll(DataSourceType.Remote).dataOrNull?.let {
            invitationsRepository.saveAll(it)
        }

        sessionRepository.deletePhoneVerificationState()
        sessionRepository.setOnboardingPaymentMethodSelection(state = PaymentMethodSelectionStateEntity.SKIPPED)

        // Neither a missing token nor a failed update changes the Success returned below.
        getPushNotificationTokenUseCase.getResult().dataOrNull?.let {
            updateUserNotificationTokenUseCase.getResult(it)
        }

        return Result.Success(params.user)
    }
}
