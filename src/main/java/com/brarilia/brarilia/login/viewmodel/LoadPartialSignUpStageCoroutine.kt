/*
 * Works out which progressive sign-up step to resume at and posts it, with the pre-registered
 * user's name and e-mail, to the view model's loginState. A failed stage lookup falls back to the
 * first stage instead of posting nothing.
 */
package com.brarilia.brarilia.login.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.entity.ProgressiveSignupStepEntity
import com.brarilia.brarilia.login.viewmodel.state.SignUpStageInfo

/**
 * [LoadPartialSignUpStageCoroutine.invoke] will load the [ProgressiveSignupStepEntity] which we should continue
 * sign-up at and assign it to the [SignUpViewModel.loginState] for observers to check.
 */
class LoadPartialSignUpStageCoroutine(private val viewModel: SignUpViewModel) {

    suspend fun invoke() {
        val signUpStageEntity = when (val setupStageResponse = viewModel.dependencies.getPartialSignUpStageUseCase.getResult()) {
            is Result.Success -> setupStageResponse.data
            is Result.Failure -> ProgressiveSignupStepEntity.FIRST_STAGE
        }
        val preregisteredUser = viewModel.fetchPreRegisteredUser()
        val firstName = preregisteredUser?.firstName
        val lastName = preregisteredUser?.lastName
        val email = preregisteredUser?.email
        // A blank or missing first name gives an empty name even when a last name exists; first
        // name "Ana" with no last name gives "Ana " with a trailing space.
        val fullName = if (firstName.isNullOrBlank()) "" else "$firstName ${lastName.orEmpty()}"

        viewModel.loginState.postValue(SignUpStageInfo(name = fullName, email = email, stage = signUpStageEntity))
    }
}
