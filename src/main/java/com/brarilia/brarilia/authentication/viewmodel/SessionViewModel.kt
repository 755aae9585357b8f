package com.brarilia.brarilia.authentication.viewmodel

import androidx.lifecycle.q0
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.SimpleUseCase

class SessionViewModel(
    val getCurrentUserSessionUseCase: SimpleUseCase,
) : JobsViewModel() {

    /**
     * Filled with postValue from an IO coroutine.
     */
    val sessionState = q0<Resource<SessionState>>()
}
