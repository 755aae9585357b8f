/*
 * Drives the confirmation step of the card flow. loadRegistration fetches the existing
 * registration, keeps its id and publishes it as Found on brariliaCardRegistrationState. confirm
 * then sends that id, together with the address fields inherited from BrariliaCardViewModel, to
 * the confirm use case, and reports Loading and then the outcome on the inherited
 * registrationState. confirm depends on loadRegistration having succeeded first, because id is set
 * nowhere else.
 */
package com.brarilia.brarilia.mudflapcard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.mudflapcard.repository.params.BrariliaCardConfirmationParams
import com.brarilia.brarilia.mudflapcard.viewmodel.state.BrariliaCardFormState
import com.brarilia.brarilia.mudflapcard.viewmodel.state.BrariliaCardRegistrationState
import com.brarilia.brarilia.mudflapcard.viewmodel.usecasestore.BrariliaCardConfirmationUseCaseStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrariliaCardConfirmationViewModel(
    private val useCaseStore: BrariliaCardConfirmationUseCaseStore,
    private val errorHandler: ErrorHandler
) : BrariliaCardViewModel() {

    private val brariliaCardRegistration = MutableLiveData<BrariliaCardRegistrationState>()
    val brariliaCardRegistrationState: LiveData<BrariliaCardRegistrationState> = brariliaCardRegistration

    /**
     * Set only by a successful loadRegistration. While it is null, confirm returns without posting
     * any state.
     */
    private var id: String? = null

    fun loadRegistration() {
        // The coroutine starts on Dispatchers.IO as soon as it is launched and is then handed to
        // runJobAndCancelPrevious under this tag. Because it runs off the main thread, state is
        // published with postValue.
        runJobAndCancelPrevious(
            BRARILIA_CARD_REGISTRATION,
            viewModelScope.launch(Dispatchers.IO) {
                val result = useCaseStore.getBrariliaCardRegistrationStatusUseCase.getResult()

                // A failed lookup posts nothing, so observers keep whatever state they last
                // received.
                if (result is Result.Success) {
                    id = result.data.id
                    brariliaCardRegistration.postValue(BrariliaCardRegistrationState.Found(result.data))
                }
            }
        )
    }

    fun confirm() {
        runJobAndCancelPrevious(
            BRARILIA_CARD_CONFIRM,
            viewModelScope.launch(Dispatchers.IO) {
                // Any missing value ends the job quietly. No Loading or Failure state is posted,
                // so the screen shows no change.
                val id = id ?: return@launch
                val street = street ?: return@launch
                val city = city ?: return@launch
                val state = state ?: return@launch
                val zipCode = zipCode ?: return@launch

                registrationState.postValue(BrariliaCardFormState.Loading)

                // The arguments are positional, and state comes before street and city here.
                // Reordering them would mix up the address fields.
                val result = useCaseStore.confirmBrariliaCardUseCase.getResult(
                    BrariliaCardConfirmationParams(
                        id,
                        state,
                        street,
                        city,
                        zipCode
                    )
                )

                if (result is Result.Success) {
                    // The result of the session update is not checked. Successful is posted
                    // whatever it returns.
                    useCaseStore.updateUserSessionUseCase.getResult()
                    registrationState.postValue(BrariliaCardFormState.Successful)
                } else if (result is Result.Failure) {
                    registrationState.postValue(BrariliaCardFormState.Failure(errorHandler.handle(result.error).message))
                }
            }
        )
    }

    companion object {
        const val BRARILIA_CARD_REGISTRATION = "brarilia-card-registration"
        const val BRARILIA_CARD_CONFIRM = "confirm-brarilia-card"
    }
}
