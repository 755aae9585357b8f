package com.brarilia.brarilia.authentication.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.account.usecase.LogoutParams
import com.brarilia.brarilia.domain.base.ComplexUseCase

class LogOutViewModel(
    val logOutUserUseCase: ComplexUseCase<LogoutParams, Boolean>,
) : JobsViewModel() {

    /**
     * Created on first access, which may be from the dialog's IO coroutine. Holds whether the
     * log-out went through.
     */
    val logOutState by lazy { MutableLiveData<Boolean>() }
}
