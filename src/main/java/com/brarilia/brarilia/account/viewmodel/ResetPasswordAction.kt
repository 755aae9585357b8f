/*
 * Submits a password reset using the token and password stored on ResetPasswordViewModel and
 * publishes the result to its stateLiveData. It returns without posting anything when either field
 * is null. Otherwise LoadingState comes first, followed by either ResetPasswordSuccessState or a
 * SuccessMessageState carrying the reported error's message.
 */
package com.brarilia.brarilia.account.viewmodel

import com.brarilia.brarilia.account.viewmodel.state.LoadingState
import com.brarilia.brarilia.account.viewmodel.state.ResetPasswordSuccessState
import com.brarilia.brarilia.account.viewmodel.state.SuccessMessageState
import com.brarilia.brarilia.base.reportError
import com.brarilia.brarilia.domain.account.repository.params.ResetPasswordParams
import com.brarilia.brarilia.domain.base.Result

class ResetPasswordAction(private val viewModel: ResetPasswordViewModel) {

   suspend operator fun invoke() {
      val token = viewModel.token ?: return
      val password = viewModel.password ?: return
      viewModel.stateLiveData.postValue(LoadingState)
      val params = ResetPasswordParams(token, password)
      // Any Success posts the success state, whatever Boolean the use case returned.
      when (val result = viewModel.resetUserPasswordUseCase.getResult(params)) {
         is Result.Success -> viewModel.stateLiveData.postValue(ResetPasswordSuccessState)
         is Result.Failure -> {
            val errorMessage = viewModel.errorManager.reportError(result.error)
            viewModel.stateLiveData.postValue(SuccessMessageState(errorMessage.message))
         }
      }
   }

}
