package com.brarilia.brarilia.authentication.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.SimpleUseCase

class SessionViewModel(
    val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>,
) : JobsViewModel() {

    /**
     * Filled with postValue from an IO coroutine: true when a signed-in user's session has ended,
     * which asks for the session expired dialog.
     */
    val sessionState = MutableLiveData<Boolean>()
}
