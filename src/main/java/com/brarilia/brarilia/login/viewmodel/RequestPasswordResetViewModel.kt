/*
 * Holds the password-reset use case and error reporter for RequestPasswordResetCoroutine, which
 * posts its progress to state; that LiveData is created on first access.
 */
package com.brarilia.brarilia.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.login.viewmodel.state.ViewEffect

class RequestPasswordResetViewModel(
    val requestNewPasswordUseCase: ComplexUseCase<String, Boolean>,
    val errorManager: ErrorReporter
) : ViewModel() {

    val state: Lazy<MutableLiveData<ViewEffect>> = lazy { MutableLiveData<ViewEffect>() }
}
