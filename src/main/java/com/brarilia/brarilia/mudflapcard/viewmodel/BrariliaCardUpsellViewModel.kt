/*
 * Drives the card upsell screen: it records when the user skips the offer, submits a
 * pre-registration from the address held by the parent view model, and loads the waiting-list
 * modal text. Registration outcomes are posted to the inherited registrationState, and modal text
 * goes to copyState, read through copyStateObservable. savePreRegistration and getNotificationCopy
 * run on the IO dispatcher under fixed job keys passed to runJobAndCancelPrevious, while
 * skipUpsell launches on GlobalScope.
 */
package com.brarilia.brarilia.mudflapcard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.common.utils.DateUtils
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.mudflapcard.repository.params.SaveBrariliaCardRegistrationParams
import com.brarilia.brarilia.mudflapcard.viewmodel.state.BrariliaCardFormState
import com.brarilia.brarilia.mudflapcard.viewmodel.state.WaitingListModalCopyState
import com.brarilia.brarilia.mudflapcard.viewmodel.usecasestore.BrariliaCardUpSellUseCaseStore
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BrariliaCardUpsellViewModel(
  private val useCaseStore: BrariliaCardUpSellUseCaseStore,
  private val errorHandler: ErrorHandler,
) : BrariliaCardViewModel() {

  /**
   * Written only from background coroutines via postValue and exposed read-only, so views cannot
   * push values into it.
   */
  private val copyState = MutableLiveData<WaitingListModalCopyState>()
  val copyStateObservable: LiveData<WaitingListModalCopyState>
    get() = copyState

  fun skipUpsell() {
    // Launched on GlobalScope rather than viewModelScope, so clearing the view model does not
    // cancel this work.
    GlobalScope.launch(Dispatchers.IO) {
      // A null formatted date ends the coroutine before anything is saved or synced.
      val now = DateUtils.format(Date(), DateUtils.ISOPattern) ?: return@launch
      useCaseStore.saveBrariliaCardPreRegistrationSkipDateUseCase.getResult(now)
      useCaseStore.syncGlobalParametersUseCase.getResult()
    }
  }

  fun savePreRegistration() {
    runJobAndCancelPrevious(
      "save-pre-registration",
      viewModelScope.launch(Dispatchers.IO) {
        // Copying the inherited fields into local vals lets the blank check below smart-cast them
        // to non-null strings for the params.
        val street = this@BrariliaCardUpsellViewModel.street
        val city = this@BrariliaCardUpsellViewModel.city
        val state = this@BrariliaCardUpsellViewModel.state
        val zipCode = this@BrariliaCardUpsellViewModel.zipCode
        if (street.isNullOrBlank() || city.isNullOrBlank() || state.isNullOrBlank() || zipCode.isNullOrBlank()) {
          // Any missing address part posts a Failure with no message and skips Loading, so no
          // request is sent.
          registrationState.postValue(
            BrariliaCardFormState.Failure()
          )
          return@launch
        }
        registrationState.postValue(BrariliaCardFormState.Loading)
        val result = useCaseStore.saveBrariliaCardPreRegistrationUseCase.getResult(
          SaveBrariliaCardRegistrationParams(
            street,
            city,
            state,
            zipCode
          )
        )
        when (result) {
          is Result.Success -> {
            // The sync runs before Successful is posted, so observers see success only after the
            // sync returns, and its result is ignored.
            useCaseStore.syncGlobalParametersUseCase.getResult()
            registrationState.postValue(BrariliaCardFormState.Successful)
          }
          is Result.Failure -> {
            registrationState.postValue(BrariliaCardFormState.Failure(errorHandler.handle(result.error).message))
          }
          else -> {
          }
        }
      }
    )
  }

  fun getNotificationCopy() {
    runJobAndCancelPrevious(
      "get-notification-message",
      viewModelScope.launch(Dispatchers.IO) {
        val result = useCaseStore.getBrariliaCardNotificationCopyUseCase.getResult()
        when (result) {
          is Result.Success -> {
            copyState.postValue(
              WaitingListModalCopyState.Found(
                result.data
              )
            )
          }
          is Result.Failure -> {
            // Fall back to the user's first name when the copy can't be loaded
            val userSessionResult = useCaseStore.getCurrentUserSessionUseCase.getResult()
            // If the session lookup also fails, nothing is posted and copyState keeps its previous
            // value.
            if (userSessionResult is Result.Success) {
              copyState.postValue(
                WaitingListModalCopyState.Found(
                  userSessionResult.data.firstName
                )
              )
            }
          }
        }
      }
    )
  }
}
