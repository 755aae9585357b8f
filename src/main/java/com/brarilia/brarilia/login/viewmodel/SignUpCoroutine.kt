/*
 * Runs the sign-up flow as a suspending extension on SignUpViewModel2 and reports every outcome
 * through its viewState LiveData. It posts ContinueState, gathers optional driver-range and
 * truck-fuel data, and builds UserDataParams for the create-user call. On success it loads
 * follow-up data, posts LoginSuccessState, and then starts the SMS opt-in job. On failure it maps
 * each field-check error to a screen state, or it reports the error and posts TwoFactorErrorState.
 */
package com.brarilia.brarilia.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.account.usecase.FieldCheckError
import com.brarilia.brarilia.domain.account.usecase.SignUpErrorStates
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.login.mapper.UserEntityToUserModel
import com.brarilia.brarilia.login.viewmodel.state.ContinueState
import com.brarilia.brarilia.login.viewmodel.state.EmailWarningState
import com.brarilia.brarilia.login.viewmodel.state.LoginErrorState
import com.brarilia.brarilia.login.viewmodel.state.LoginSuccessState
import com.brarilia.brarilia.login.viewmodel.state.PasswordErrorState
import com.brarilia.brarilia.login.viewmodel.state.TwoFactorErrorState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun SignUpViewModel2.signUpCoroutine(
    firstName: String,
    lastName: String,
    email: String,
    password: String,
    driverType: DriverTypeEntity,
    referralCode: String?,
    phoneNumber: String?
) {
    // This is posted before any use case runs, so observers see it before any result state.
    viewState.postValue(ContinueState)

    // Each lookup reads dataOrNull, so a failed lookup does not stop sign-up. The matching param
    // fields below are null instead.
    val driverRange = dependencies.getDriverRangeUseCase.getResult().dataOrNull
    val truckFuelParams = dependencies.getTruckFuelParamsUseCase.getResult().dataOrNull
    val whatBringsYouHere = dependencies.getWhatBringsYouHereUseCase.getResult().dataOrNull

    val createParams = UserDataParams(
        firstName = firstName,
        lastName = lastName,
        email = email.lowercase(),
        password = password,
        driverType = driverType.id,
        referralCode = referralCode?.lowercase(),
        phone = phoneNumber,
        driverRange = driverRange?.id,
        truckTankGallons = truckFuelParams?.tankSize,
        truckMpg = truckFuelParams?.truckMpg,
    )
    val result = dependencies.createUserUseCase.getResult(createParams)
    
    when (result) {
        is Result.Success -> {
            val user = result.data
            val pushToken = dependencies.getPushNotificationTokenUseCase.getResult().dataOrNull
            pushToken?.let {
                dependencies.updateUserNotificationTokenUseCase.getResult(it)
            }
            dependencies.getPaymentCredentialsUseCase.getResult()
            // The Zendesk lookup uses the email returned by createUser, not the form input. If the
            // lookup fails, jwtForZendesk is null.
            val zendeskParams = dependencies.getUserAuthenticationForZendeskUseCase.getResult(user.email).dataOrNull
            val loginSuccessModel = UserEntityToUserModel.mapFrom(user).copy(jwtForZendesk = zendeskParams?.jwt)
            viewState.postValue(LoginSuccessState(loginSuccessModel))
            // The job starts on Dispatchers.IO only after LoginSuccessState is posted, and it is
            // passed to launchJob under "setSmsPermission".
            viewModelScope.launch(Dispatchers.IO) {
                PromotionalSmsOptInCoroutine(this@signUpCoroutine).invoke()
            }.also { launchJob("setSmsPermission", it) }
        }
        is Result.Failure -> {
            val error = result.error
            // Only a BusinessLogicError whose state is DataNotValid is split into per-field
            // states. Every other failure is reported at WARNING and shown with the reporter's
            // message.
            if (error is Error.BusinessLogicError) {
                val state = error.state
                if (state is SignUpErrorStates.DataNotValid) {
                    state.fieldCheckErrors.forEach { fieldError ->
                        when(fieldError) {
                            is FieldCheckError.Email -> {
                                // An email error whose description contains "valid email" shows
                                // that text. Any other email error, including one with a null
                                // description, gives EmailWarningState.
                                if (fieldError.description?.contains("valid email") == true) {
                                    viewState.postValue(LoginErrorState(fieldError.description ?: ""))
                                } else {
                                    viewState.postValue(EmailWarningState())
                                }
                            }
                            is FieldCheckError.Unknown ->
                                viewState.postValue(TwoFactorErrorState(errorManager.report(error, AppLogger.Level.ERROR, fieldError.description,
                                        "Something went wrong when signing up: $email - $phoneNumber").message))
                            is FieldCheckError.InviteCode ->
                                viewState.postValue(PasswordErrorState(fieldError.description ?: ""))
                        }
                        // postValue dispatches only the latest pending value when the main thread
                        // runs. This pause gives each field's state a chance to reach observers
                        // before the next one replaces it.
                        delay(50)
                    }
                } else {
                    viewState.postValue(TwoFactorErrorState(errorManager.report(error, AppLogger.Level.WARNING,
                            logMessage = "Something went wrong when signing up: $email - $phoneNumber").message))
                }
            } else {
                viewState.postValue(TwoFactorErrorState(errorManager.report(error, AppLogger.Level.WARNING,
                        logMessage = "Something went wrong when signing up: $email - $phoneNumber").message))
            }
        }
    }
}
