package com.brarilia.brarilia.authentication.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.ComplexUseCase

class LogOutViewModel(
    val logOutUserUseCase: ComplexUseCase,
) : JobsViewModel() {

    /**
     * Created on first access, which may be from the dialog's IO coroutine.
     */
    val logOutState by lazy { MutableLiveData<Resource<LogOutState>>() }
}
