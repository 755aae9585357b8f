package com.brarilia.brarilia.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.authentication.viewmodel.ViewModelCoroutineAction
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.magictokens.repository.params.LoginLinkParams
import com.brarilia.brarilia.login.viewmodel.dependencies.MagicLinkLoginDependencies
import com.brarilia.brarilia.login.viewmodel.state.ErrorMessageState
import com.brarilia.brarilia.login.viewmodel.state.LoginLoadingState
import com.brarilia.brarilia.login.viewmodel.state.LoginSentState
import com.brarilia.brarilia.login.viewmodel.state.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MagicLinkLoginViewModel(private val dependencies: MagicLinkLoginDependencies) : JobsViewModel() {

    val state = MutableLiveData<ViewState>()

    fun sendLoginLink(email: String) {
        // The job runs on the IO dispatcher and is registered with launchJob under the key
        // "send-link".
        launchJob("send-link",
            viewModelScope.launch(Dispatchers.IO) {
                ViewModelCoroutineAction(email, this@MagicLinkLoginViewModel).invoke()
            }
        )
    }

    suspend fun loginWithMagicLink(linkParams: LoginLinkParams) {
        val dependencies = dependencies
        val response = state

        // postValue is used because this may run off the main thread. Observers see loading first,
        // then exactly one result state.
        response.postValue(LoginLoadingState)
        when (val result = dependencies.requestMagicLinkLoginUseCase.getResult(linkParams)) {
            is Result.Success -> response.postValue(LoginSentState)
            is Result.Failure -> {
                // On failure, the error is reported and its message becomes the state shown to the
                // user.
                response.postValue(ErrorMessageState(dependencies.errorManager.report(result.error).message))
            }
        }
    }
}
