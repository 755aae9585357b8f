/*
 * Loads the list of available languages and saves the user's chosen language, publishing each
 * outcome as a state object through LiveData for the view to observe. Each operation launches a
 * coroutine on Dispatchers.IO and hands it to runJobAndCancelPrevious under its own fixed key.
 * Failures from either use case go through the injected ErrorHandler, and its message becomes the
 * failure state.
 */
package com.brarilia.brarilia.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.account.viewmodel.state.LanguagesState
import com.brarilia.brarilia.account.viewmodel.state.UpdateLanguageState
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.account.usecase.GetLanguagesUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LanguageSelectorViewModel(
    private val getLanguageSelectorAvailabilityUseCase: GetLanguagesUseCase,
    private val updateUserUseCase: ComplexUseCase<UserDataParams, UserEntity>,
    private val errorHandler: ErrorHandler
) : BaseViewModel() {
    private val mutableLanguagesState = MutableLiveData<LanguagesState>()
    /**
     * Observers get a read-only view, so only this class can change the state.
     */
    val languagesState: LiveData<LanguagesState> = mutableLanguagesState
    private val mutableUpdateLanguageState = MutableLiveData<UpdateLanguageState>()
    val updateLanguageState: LiveData<UpdateLanguageState> = mutableUpdateLanguageState


    fun loadLanguages() {
        // The work runs off the main thread, so every update uses postValue, because setValue may
        // only be called on the main thread.
        runJobAndCancelPrevious("loadLanguages", viewModelScope.launch(Dispatchers.IO) {
            val result = getLanguageSelectorAvailabilityUseCase.getResult()
            if (result is Result.Success) {
                // A successful but empty list is reported as a Failure with no message rather than
                // as Found.
                if (result.data.isNotEmpty()) {
                    mutableLanguagesState.postValue(LanguagesState.Found(result.data))
                } else {
                    mutableLanguagesState.postValue(LanguagesState.Failure())
                }
            } else if (result is Result.Failure) {
                val errorModel = errorHandler.handle(result.error)
                mutableLanguagesState.postValue(LanguagesState.Failure(errorModel.message))
            }
        })
    }

    fun updateUserLanguage(language: String) {
        runJobAndCancelPrevious("updateUserLanguage", viewModelScope.launch(Dispatchers.IO) {
            // Loading is posted before the request. With postValue, a quick later post can replace
            // it before observers see it.
            mutableUpdateLanguageState.postValue(UpdateLanguageState.Loading)
            val result = updateUserUseCase.getResult(UserDataParams(language = language))
            if (result is Result.Success) {
                // Success reports the language that was requested, not data from the returned
                // UserEntity.
                mutableUpdateLanguageState.postValue(UpdateLanguageState.Success(language))
            } else if (result is Result.Failure) {
                val errorModel = errorHandler.handle(result.error)
                mutableUpdateLanguageState.postValue(UpdateLanguageState.Failure(errorModel.message))
            }
        })
    }
}
