/*
 * Backs the screen shown after a bank account is linked and manages the user's US DOT number.
 * loadUserUsDotNumberStatus reads the current session user and publishes whether a non-blank
 * number exists. saveUSDotNumber checks the input, sends it through the update use case, refreshes
 * the session on success and publishes each step as a SaveUSDotNumberState. Both run on the IO
 * dispatcher inside viewModelScope, each handed to runJobAndCancelPrevious under its own key.
 * Results go out with postValue because the work runs off the main thread.
 */
package com.brarilia.brarilia.directdebit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.directdebit.viewmodel.state.SaveUSDotNumberState
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LinkBankAccountSuccessfulViewModel(
    private val updateUserUseCase: ComplexUseCase<UserDataParams, UserEntity>,
    private val updateUserSessionUseCase: SimpleUseCase<UserEntity>,
    private val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>,
    private val errorHandler: ErrorHandler
) : BaseViewModel() {
    private val updateUsDotNumber = MutableLiveData<SaveUSDotNumberState>()

    private val hasUSDotNumber = MutableLiveData<Boolean>()

    val updateUsDotNumberState: LiveData<SaveUSDotNumberState>
        get() = updateUsDotNumber

    fun hasUsDotNumber(): LiveData<Boolean> = hasUSDotNumber

    fun loadUserUsDotNumberStatus() {
        runJobAndCancelPrevious(KEY_USER_USDOT_STATUS,
            viewModelScope.launch(Dispatchers.IO) {
                getCurrentUserSessionUseCase.getResult().run {
                    // A failed session lookup posts false, the same as a user with no number, so
                    // observers cannot tell the two cases apart.
                    when (this) {
                        is Result.Success -> {
                            // Null and blank both count as missing: "  " gives false and "123"
                            // gives true.
                            val usDotStatus = !data.usdotNumber.isNullOrBlank()
                            hasUSDotNumber.postValue(usDotStatus)
                        }
                        is Result.Failure -> hasUSDotNumber.postValue(false)
                    }
                }
            }
        )
    }

    fun saveUSDotNumber(usDotNumber: String?) {
        runJobAndCancelPrevious(KEY_UPDATE_USDOT_NUMBER,
            viewModelScope.launch(Dispatchers.IO) {
                // Null or blank input posts EmptyNumber and returns before Loading, so no update
                // request is made.
                if (usDotNumber.isNullOrBlank()) {
                    updateUsDotNumber.postValue(SaveUSDotNumberState.EmptyNumber)
                    return@launch
                }

                updateUsDotNumber.postValue(SaveUSDotNumberState.Loading)

                val updateUSDotParams = UserDataParams(
                    usDotNumber = usDotNumber
                )

                updateUserUseCase.getResult(updateUSDotParams).run {
                    when (this) {
                        is Result.Success -> {
                            // The session user is refreshed before Success is posted. This call's
                            // result is not checked, so Success follows even if the refresh fails.
                            updateUserSessionUseCase.getResult()
                            updateUsDotNumber.postValue(SaveUSDotNumberState.Success)
                        }
                        is Result.Failure -> {
                            // The error is mapped through errorHandler, and only the resulting
                            // message is carried in Failed.
                            updateUsDotNumber.postValue(
                                SaveUSDotNumberState.Failed(
                                    errorHandler.handle(error).message
                                )
                            )
                        }
                    }
                }
            }
        )
    }

    companion object {
        /**
         * Separate keys keep the save job and the status-load job under different entries.
         */
        private const val KEY_UPDATE_USDOT_NUMBER = "save-us-dot-number"
        private const val KEY_USER_USDOT_STATUS = "load-user-usdot-number-status"
    }
}
