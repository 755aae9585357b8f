/*
 * Submits the carrier name and USDOT number held by CompleteProfileViewModel and moves its
 * buttonState through LoadingState, then SuccessState or an ErrorMessageState that carries the
 * error reporter's message.
 */
package com.brarilia.brarilia.account.viewmodel

import com.brarilia.brarilia.account.viewmodel.state.ErrorMessageState
import com.brarilia.brarilia.account.viewmodel.state.LoadingState
import com.brarilia.brarilia.account.viewmodel.state.SuccessState
import com.brarilia.brarilia.base.getErrorModel
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.base.Result

class UpdateUserDataLambda(private val viewModel: CompleteProfileViewModel) {
    suspend operator fun invoke() {
        // This replaces the enabled or disabled state set by refreshSubmitState until the result
        // arrives.
        viewModel.buttonState.postValue(LoadingState)
        val params = UserDataParams()
        // Null fields are skipped, so UserDataParams keeps its own default for each of them; for
        // example, with only carrierName set, usDotNumber is sent as the default.
        viewModel.carrierName?.let { params.carrierName = it }
        viewModel.usDotNumber?.let { params.usDotNumber = it }

        when (val result = viewModel.useCaseDependencies.updateUserUseCase.getResult(params)) {
            is Result.Success -> {
                viewModel.buttonState.postValue(SuccessState)
            }

            is Result.Failure -> {
                viewModel.buttonState.postValue(
                    ErrorMessageState(viewModel.errorManager.getErrorModel(result.error).message)
                )
            }
        }
    }
}
