package com.brarilia.brarilia.authentication.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.SimpleUseCase

class SessionViewModel(
    val getCurrentUserSessionUseCase: SimpleUseCase,
) : JobsViewModel() {

    /**
     * Filled with postValue from an IO coroutine.
     */
    val sessionState = MutableLiveData<Resource<SessionState>>()
}
