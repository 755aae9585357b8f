/*
 * Signs a user in with an e-mail and password and posts the outcome on the view model's LiveData.
 * The login result feeds the save step. Only when both steps succeed does the code fetch the user
 * experience, post the registration-complete and log-in events, and build the success state. A
 * failure at either step posts a two-factor error state and stops the call.
 */
package com.brarilia.brarilia.login.viewmodel

import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.login.mapper.UserEntityToUserModel
import com.brarilia.brarilia.login.viewmodel.state.LoginSuccessState
import com.brarilia.brarilia.login.viewmodel.state.TwoFactorErrorState
import com.brarilia.brarilia.settings.event.LogInEventProvider
import com.brarilia.brarilia.settings.event.RegistrationCompleteEvent
import com.brarilia.brarilia.settings.event.SettingsDefaultEvent
import com.brarilia.brarilia.settings.event.SignInEvent

class SignInLambda(
    private val viewModel: UserExperienceViewModel,
    private val email: String,
    private val password: String
) {
    suspend operator fun invoke() {
        val liveData = viewModel.liveData
        val dependencies = viewModel.dependencies
        val loginResult = dependencies.logInUserUseCase.getResult(
            UserLoginParams(
                email = email,
                password = password
            )
        )
        // Reports the failure at warning level, with the e-mail in the log text; the message the
        // error manager returns becomes the error that is shown.
        if (loginResult is Result.Failure) {
            liveData.postValue(
                TwoFactorErrorState(
                    dependencies.errorManagerDelegate.report(
                        error = loginResult.error,
                        level = AppLogger.Level.WARNING,
                        logMessage = "Something when wrong when signing in: $email"
                    ).message
                )
            )
            return
        }
        // The cast holds because Result has only Success and Failure cases, and a Failure has
        // already returned above.
        val successEntity = (loginResult as Result.Success).data
        val saveUserResult = dependencies.saveUserUseCase.getResult(successEntity)
        // A failed save is reported without a log message and ends the call, so no events or
        // success state are posted.
        if (saveUserResult is Result.Failure) {
            liveData.postValue(
                TwoFactorErrorState(
                    dependencies.errorManagerDelegate.report(
                        error = saveUserResult.error,
                        level = AppLogger.Level.WARNING
                    ).message
                )
            )
            return
        }
        // Fetched before the events are posted; its name goes into the success model.
        val userExperience = viewModel.fetchUserExperience()
        SettingsDefaultEvent.INSTANCE.postEvent(RegistrationCompleteEvent)
        LogInEventProvider.postEvent(SignInEvent.LogInEvent())
        // The token lookup cannot block sign-in: a failed result gives a null JWT in the model.
        liveData.postValue(
            LoginSuccessState(
                UserEntityToUserModel.mapFrom(successEntity).copy(
                    userExperience = userExperience.name,
                    jwtForZendesk = dependencies.getUserAuthenticationForZendeskUseCase.getResult(
                        successEntity.email
                    ).dataOrNull?.jwt
                )
            )
        )
    }
}
