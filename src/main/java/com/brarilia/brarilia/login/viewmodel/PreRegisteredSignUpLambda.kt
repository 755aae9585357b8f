/*
 * Saves the pre-registered user's first-stage fields and posts the outcome as states on the view
 * model's sign-up LiveData. On success, the stored stage moves to the second stage and the stage
 * loader is launched on the IO dispatcher. On failure, the stored stage goes back to the first
 * stage; field validation errors are then posted one per entry and end the call, and any other
 * failure posts one warning feedback state.
 */
package com.brarilia.brarilia.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.domain.account.usecase.FieldCheckError
import com.brarilia.brarilia.domain.account.usecase.SignUpErrorStates
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.account.entity.PreregisteredUserEntity
import com.brarilia.brarilia.domain.experiments.entity.ProgressiveSignupStepEntity
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.login.viewmodel.state.EmptyMessageState
import com.brarilia.brarilia.login.viewmodel.state.ErrorFeedbackState
import com.brarilia.brarilia.login.viewmodel.state.SignUpLoadingState
import com.brarilia.brarilia.login.viewmodel.state.WarningState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PreRegisteredSignUpLambda(private val viewModel: SignUpViewModel) {
    suspend operator fun invoke() {
        val signUpLiveData = viewModel.signUpState
        val dependencies = viewModel.dependencies
        // Posted before the save, so the view model's loading flag, which is derived from this
        // LiveData, is true while the use case runs.
        signUpLiveData.postValue(SignUpLoadingState)
        val userEntity = PreregisteredUserEntity(
            firstName = viewModel.firstName,
            lastName = viewModel.lastName,
            email = viewModel.email
        )

        when (val userResult = dependencies.savePreRegisteredUserUseCase.getResult(userEntity)) {
            is Result.Success -> {
                // The stage is stored before the loader below starts; its result is not checked,
                // so the launch happens either way.
                dependencies.updatePartialSignUpStageUseCase.getResult(ProgressiveSignupStepEntity.SECOND_STAGE)
                viewModel.launchJob(
                    "loadPartialSignUpStage",
                    viewModel.viewModelScope.launch(
                        block = { LoadPartialSignUpStageCoroutine(viewModel).invoke() },
                        context = Dispatchers.IO
                    )
                )
            }

            is Result.Failure -> {
                // Every failure, whether from validation or not, stores the first stage before any
                // error state is posted.
                dependencies.updatePartialSignUpStageUseCase.getResult(ProgressiveSignupStepEntity.FIRST_STAGE)
                val userResultError = userResult.error
                val userErrorMessage =
                    "Something went wrong when signing up: ${viewModel.email} - ${viewModel.signUpSource}"
                if (userResultError is Error.BusinessLogicError) {
                    val state = userResultError.state
                    // Only data-validation errors are posted field by field; other business-logic
                    // errors and non-business errors fall through to the single warning at the
                    // end.
                    if (state is SignUpErrorStates.DataNotValid) {
                        // LiveData.postValue keeps only the latest value when several are posted
                        // before the main thread runs, so the pause after each entry keeps two
                        // field errors from collapsing into one shown state.
                        state.fieldCheckErrors.forEach { error ->
                            when (error) {
                                is FieldCheckError.Email -> {
                                    // A missing description becomes empty text, which never
                                    // matches the check below, so it yields an empty message
                                    // state.
                                    val errorText = error.description ?: ""
                                    when {
                                        // Example: a description of "Please enter a valid email"
                                        // is shown as a warning with that exact text, while "Email
                                        // already taken" posts an EmptyMessageState instead.
                                        errorText.contains("valid email") -> {
                                            signUpLiveData.postValue(WarningState(errorText))
                                        }

                                        else -> {
                                            signUpLiveData.postValue(EmptyMessageState())
                                        }
                                    }
                                }

                                is FieldCheckError.InviteCode -> {
                                    // Reports the whole sign-up error, not just this field entry,
                                    // at warning level with no user message, and shows whatever
                                    // message the manager returns.
                                    signUpLiveData.postValue(
                                        ErrorFeedbackState(
                                            dependencies.errorManager.report(
                                                error = userResult.error,
                                                level = AppLogger.Level.WARNING,
                                                logMessage = userErrorMessage
                                            ).message
                                        )
                                    )
                                }

                                is FieldCheckError.Unknown -> {
                                    // Works like the invite-code case but at error level, and
                                    // passes the field's own description as the user message.
                                    signUpLiveData.postValue(
                                        ErrorFeedbackState(
                                            dependencies.errorManager.report(
                                                error = userResult.error,
                                                level = AppLogger.Level.ERROR,
                                                userMessage = error.description,
                                                logMessage = userErrorMessage
                                            ).message
                                        )
                                    )
                                }
                            }
                            // Space out consecutive field error updates
                            delay(50)
                        }
                        // Returns after all field errors so that the generic warning below is not
                        // posted on top of them.
                        return
                    }
                }

                signUpLiveData.postValue(
                    ErrorFeedbackState(
                        dependencies.errorManager.report(
                            error = userResult.error,
                            level = AppLogger.Level.WARNING,
                            logMessage = userErrorMessage
                        ).message
                    )
                )
            }
        }
    }
}
