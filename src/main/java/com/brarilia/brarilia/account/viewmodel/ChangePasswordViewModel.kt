/*
 * Holds what ChangePasswordLambda reads: the change-password and logout use cases, the error
 * reporter that turns a failure into a message, and resultLiveData, which receives one
 * StatusMessage for each attempt.
 */
package com.brarilia.brarilia.account.viewmodel

import androidx.lifecycle.MutableLiveData

import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.account.repository.params.ChangePasswordParams
import com.brarilia.brarilia.domain.account.usecase.LogoutParams
import com.brarilia.brarilia.domain.base.ComplexUseCase

class ChangePasswordViewModel(
    val changePasswordUserUseCase: ComplexUseCase<ChangePasswordParams, Boolean>,
    val logOutUserUseCase: ComplexUseCase<LogoutParams, Boolean>,
    val errorManager: ErrorReporter
) : JobsViewModel() {
    
    val resultLiveData = MutableLiveData<StatusMessage>()
}
