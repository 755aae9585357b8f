/*
 * Validates a guest's contact text, submits it as a suggestion, and exposes the outcome and any
 * previously saved contact through read-only LiveData. registerSuggestion classifies the text as
 * an email or a cell phone and passes typed params to the private overload. That overload posts
 * Loading and calls the create use case. It then either saves the contact and posts Success, or
 * posts Failure with the handled error message. Work runs on the IO dispatcher, so every update
 * uses postValue rather than setValue.
 */
package com.brarilia.brarilia.recommendations.viewmodel

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.common.extensions.isCellPhone
import com.brarilia.brarilia.common.extensions.isEmail
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.suggestions.usecase.params.CreateSuggestionParams
import com.brarilia.brarilia.recommendations.viewmodel.state.RegisterSuggestionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegisterSuggestionViewModel(
    private val createSuggestionUseCase: ComplexUseCase<CreateSuggestionParams, Boolean>,
    private val getGuestContactUseCase: SimpleUseCase<String>,
    private val saveGuestContactUseCase: ComplexUseCase<String, Boolean>,
    private val errorHandler: ErrorHandler
) : BaseViewModel() {

    /**
     * Only this class writes these states; observers read them through suggestionState.
     */
    private val registerSuggestionState = MutableLiveData<RegisterSuggestionState>()

    val suggestionState: LiveData<RegisterSuggestionState>
        get() = registerSuggestionState

    private val mutableGuestContactState = MutableLiveData<String>()

    val guestContactState: LiveData<String>
        get() = mutableGuestContactState

    fun loadGuestContact() {
        runJobAndCancelPrevious("load-guest-contact",
            viewModelScope.launch(Dispatchers.IO) {
                // Any non-success result is dropped, so guestContactState emits nothing and keeps
                // its last value.
                when (val result = getGuestContactUseCase.getResult()) {
                    is Result.Success -> {
                        mutableGuestContactState.postValue(result.data)
                    }
                    else -> Unit
                }
            })
    }

    fun registerSuggestion(source: String? = null) {
        runJobAndCancelPrevious("register-suggestion",
            viewModelScope.launch(Dispatchers.IO) {
                when {
                    // Email is tested before phone, so text passing both checks is sent as an
                    // email; the params carry only one contact field.
                    source.isEmail() -> registerSuggestion(CreateSuggestionParams(email = source))
                    // Separators are stripped before sending, e.g. "(11) 98765-4321" becomes
                    // "11987654321".
                    source.isCellPhone() -> registerSuggestion(
                        CreateSuggestionParams(
                            phone = PhoneNumberUtils.stripSeparators(
                                source
                            )
                        )
                    )
                    else -> {
                        // Unrecognised input is reported without ever reaching the create use
                        // case.
                        registerSuggestionState.postValue(RegisterSuggestionState.WrongInput)
                    }
                }
            })
    }

    private suspend fun registerSuggestion(params: CreateSuggestionParams) {
        registerSuggestionState.postValue(RegisterSuggestionState.Loading)
        when (val result = createSuggestionUseCase.getResult(params)) {
            is Result.Success -> {
                // Remember the contact used so it can be prefilled next time
                (params.phone ?: params.email)?.let { saveGuestContactUseCase.getResult(it) }
                // Success is posted whatever the save call returns.
                registerSuggestionState.postValue(RegisterSuggestionState.Success)
            }
            is Result.Failure -> {
                registerSuggestionState.postValue(
                    RegisterSuggestionState.Failure(
                        errorHandler.handle(result.error).message
                    )
                )
            }
        }
    }
}
