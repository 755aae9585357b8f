/*
 * Registers a new account from the sign-up screen and reports each outcome through the view
 * model's loginState. invoke collects stored sign-up answers through the dependency use cases,
 * builds UserDataParams and calls createUserUseCase. A failure becomes either per-field error
 * states or one reported error state. On success it registers the push token, fetches payment
 * credentials and a Zendesk token, posts the success state and a sign-in event, then starts the
 * promotional SMS opt-in job.
 */
package com.brarilia.brarilia.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.facebook.appevents.iap.u
import com.brarilia.brarilia.domain.account.repository.datasource.DriverTypes
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.account.usecase.FieldCheckError
import com.brarilia.brarilia.domain.account.usecase.SignUpErrorStates
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.entity.ProgressiveSignupStepEntity
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.login.mapper.UserEntityToUserModel
import com.brarilia.brarilia.login.viewmodel.state.ContactFormState
import com.brarilia.brarilia.login.viewmodel.state.InviteCodeError
import com.brarilia.brarilia.login.viewmodel.state.Loading
import com.brarilia.brarilia.login.viewmodel.state.PartialContactFormState
import com.brarilia.brarilia.login.viewmodel.state.SignupErrorState
import com.brarilia.brarilia.login.viewmodel.state.SignupSuccessState
import com.brarilia.brarilia.settings.event.LogInEventProvider
import com.brarilia.brarilia.settings.event.SignInEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SignUpFlow(
    private val viewModel: SignUpViewModel,
    private val password: String,
    private val tag: String,
) {
    /**
     * Posts Loading first, so every later state replaces it. One case never replaces it: a
     * DataNotValid failure with no field errors returns with Loading still posted.
     */
    suspend fun invoke() {
        val deps = viewModel.dependencies
        val loginState = viewModel.loginState
        loginState.postValue(Loading)

        val preRegisteredUser =
            viewModel.fetchPreRegisteredUser()

        val firstName = preRegisteredUser?.firstName
        val lastName = preRegisteredUser?.lastName

        // The full name is built only when u.S accepts firstName. A null lastName leaves a
        // trailing space, so "Ana" with no last name gives "Ana ".
        val fullName = if (u.S(firstName)) {
            firstName + " " + (lastName ?: "")
        } else {
            ""
        }

        // Each lookup uses dataOrNull, so a failed lookup becomes null and sign-up continues
        // without that value.
        val inviteCode =
            deps.getReferralCodeUseCase.getResult().dataOrNull

        val driverRange =
            deps.getDriverRangeUseCase.getResult().dataOrNull

        val fuelParams =
            deps.getTruckFuelParamsUseCase.getResult().dataOrNull

        val whatBringsUserHere =
            deps.whatBringsYouHereUseCase.getResult().dataOrNull

        // A missing driver type falls back to the NotSet id. The referral code is sent only when
        // it is a String, lowercased, so "AB12" is sent as "ab12".
        val params = UserDataParams(
            firstName = firstName,
            lastName = lastName,
            email = preRegisteredUser?.email,
            password = password,
            driverType = viewModel.driverType?.id ?: DriverTypes.NotSet().id,
            referralCode = (inviteCode as? String)?.lowercase(),
            phone = viewModel.phone,
            driverRange = driverRange?.id,
            truckMpg = fuelParams?.truckMpg,
            truckTankGallons = fuelParams?.tankSize,
        )

        val result = deps.createUserUseCase.getResult(params)
        if (result is Result.Failure) {
            val error = result.error
            if (error is Error.BusinessLogicError) {
                val state = error.state
                // Each field error posts its own state. The early return below keeps these
                // failures out of the generic WARNING report.
                if (state is SignUpErrorStates.DataNotValid) {
                    state.fieldCheckErrors.forEach {
                        when (it) {
                            is FieldCheckError.Email -> {
                                // Before an email error is posted, the partial sign-up stage is
                                // moved back to the first stage.
                                deps.updatePartialSignUpStageUseCase.getResult(ProgressiveSignupStepEntity.FIRST_STAGE)
                                // A description containing "valid email" shows the contact form
                                // with the description as is. Any other description goes to the
                                // partial form with an "Email " prefix, so "X" becomes "Email X".
                                if (it.description?.contains("valid email") == true) {
                                    loginState.postValue(
                                        ContactFormState(
                                            fullName.orEmpty(),
                                            viewModel.email.orEmpty(),
                                            it.description.orEmpty()
                                        )
                                    )
                                } else {
                                    loginState.postValue(
                                        PartialContactFormState(
                                            fullName.orEmpty(),
                                            viewModel.email.orEmpty(),
                                            "Email ${it.description.orEmpty()}"
                                        )
                                    )
                                }
                            }
                            is FieldCheckError.InviteCode -> {
                                loginState.postValue(
                                    InviteCodeError(
                                        it.description.orEmpty()
                                    )
                                )
                            }
                            is FieldCheckError.Unknown -> {
                                // An unknown field error is reported at ERROR level. The message
                                // from the returned report object is what the user sees.
                                deps.errorManager.report(
                                    result.error,
                                    AppLogger.Level.ERROR,
                                    it.description,
                                    "Something went wrong when signing up: ${viewModel.email} - $tag"
                                ).apply {
                                    loginState.postValue(
                                        SignupErrorState(message = this.message)
                                    )
                                }
                            }
                        }
                        // Pauses 50 ms after each field error, so consecutive error states are
                        // posted at separate moments rather than back to back.
                        delay(50L)
                    }
                    return
                }

            }

            // Handles every failure not handled above, including non-business errors and other
            // business states. It reports them at WARNING level and posts the report's message.
            when (val error = result.error) {
                else -> {
                    deps.errorManager.report(
                        result.error,
                        AppLogger.Level.WARNING,
                        logMessage = "Something went wrong when signing up: ${viewModel.email} - $tag"
                    ).apply {
                        loginState.postValue(
                            SignupErrorState(message = this.message)
                        )
                    }
                }
            }
            return
        }

        // This line is reached only when the result is not a Failure.
        val signupResult = (result as Result.Success).data

        // The notification token is sent to the server only when one is available.
        deps.getPushNotificationTokenUseCase.getResult().dataOrNull?.let {
            deps.updateUserNotificationTokenUseCase.getResult(
                it
            )
        }

        // Its result is not used here.
        deps.getPaymentCredentialsUseCase.getResult()

        // The Zendesk lookup uses the email returned by sign-up. If it fails, jwtForZendesk is
        // null and success is still posted.
        val resultForZendesk =
            deps.getUserAuthenticationForZendeskUseCase.getResult(signupResult.email)

        val authEntity = resultForZendesk.dataOrNull
        loginState.postValue(
            SignupSuccessState(UserEntityToUserModel.mapFrom(signupResult).copy(jwtForZendesk = authEntity?.jwt))
        )
        // The sign-in event is flagged as a sign-up and posted after the success state.
        LogInEventProvider.postEvent(SignInEvent.LogInEvent(signUp = true))

        // The SMS opt-in runs on the IO dispatcher, registered under "setSmsPermission". invoke
        // returns without waiting for it.
        viewModel.launchJob(
            "setSmsPermission",
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                PromotionalSmsOptInCoroutine(viewModel).invoke()
            }
        )
    }
}
