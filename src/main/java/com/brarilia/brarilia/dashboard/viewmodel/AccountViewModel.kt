/*
 * Publishes the account session state to observers through LiveData. Both public methods run on
 * the IO dispatcher. Each first posts a state built from the stored account and the system
 * identifier, then runs the session update use case. Only refreshAccountSession posts a second
 * time after a successful update, and only it passes its job to runJobAndCancelPrevious under the
 * key "refresh-account".
 */
package com.brarilia.brarilia.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.dashboard.viewmodel.delegate.GetUserSessionState
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.login.viewmodel.state.AccountSessionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountViewModel(
        private val getCurrentAccountUseCase: SimpleUseCase<UserEntity>,
        private val updateUserSessionUseCase: SimpleUseCase<UserEntity>,
        private val getSystemIdentifierUseCase: SimpleUseCase<String>
) : BaseViewModel() {
    /**
     * Only this class writes to it; observers get it read-only through getAccountSessionState.
     */
    private val accountSessionState: MutableLiveData<AccountSessionState> = MutableLiveData()

    fun getAccountSessionState(): LiveData<AccountSessionState> {
        return accountSessionState
    }

    fun loadAccountSession() {
        viewModelScope.launch(Dispatchers.IO) {
            showLocalAccountInfo()
            // The result is ignored, so observers keep the state posted before the update.
            updateUserSessionUseCase.getResult()
        }
    }

    fun refreshAccountSession() {
        runJobAndCancelPrevious(
                "refresh-account",
                viewModelScope.launch(Dispatchers.IO) {
                    // Posting first shows the stored account at once; if the update fails, this
                    // state is the one that remains.
                    showLocalAccountInfo()
                    val result = updateUserSessionUseCase.getResult()
                    if (result is Result.Success) {
                        // Posts again so that observers see the account as the successful update
                        // left it.
                        showLocalAccountInfo()
                    }
                }
        )
    }

    private suspend fun showLocalAccountInfo() {
        // postValue is needed because this runs on an IO thread, where setValue would throw. The
        // user result is fetched before the identifier.
        accountSessionState.postValue(
                GetUserSessionState.getState(getCurrentAccountUseCase.getResult(), getSystemIdentifierUseCase.getResult())
        )
    }
}
