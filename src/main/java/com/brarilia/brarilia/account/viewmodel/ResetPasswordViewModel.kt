/*
 * Holds the inputs and observable state for the reset-password screen and starts the reset work. A
 * submit click stores the password and confirmation, then launches ResetPasswordAction on the IO
 * dispatcher through launchJob, under the name resetPassword. The action reads token and password
 * back from this object and posts its states to stateLiveData. So token has to be set before the
 * click, or the action returns without posting anything.
 */
package com.brarilia.brarilia.account.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.account.viewmodel.state.NewPasswordValidityState
import com.brarilia.brarilia.account.viewmodel.state.PasswordMismatchState
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.account.repository.params.ResetPasswordParams
import com.brarilia.brarilia.domain.base.ComplexUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetPasswordViewModel(
   val resetUserPasswordUseCase: ComplexUseCase<ResetPasswordParams, Boolean>,
   val errorManager: ErrorReporter
) : JobsViewModel() {

   val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

   /**
    * Each LiveData is created on first access, so observers and the action share the same
    * instance.
    */
   val messageState by lazy { MutableLiveData<Boolean>() }
   val stateLiveData by lazy { MutableLiveData<PasswordMismatchState>() }
   val eventLiveData by lazy { MutableLiveData<Any>() }
   val passwordValidity by lazy { MutableLiveData<NewPasswordValidityState>() }

   var token: String? = null
   var password: String? = null
   var confirmation: String? = null

   fun onResetPasswordSubmitButtonClicked(password: String, confirmation: String) {
      this.password = password
      this.confirmation = confirmation
      // The action runs on Dispatchers.IO, off the main thread, which is why it posts with
      // postValue rather than setting values directly.
      launchJob("resetPassword", viewModelScope.launch(ioDispatcher) { ResetPasswordAction(this@ResetPasswordViewModel)() })
   }

}
