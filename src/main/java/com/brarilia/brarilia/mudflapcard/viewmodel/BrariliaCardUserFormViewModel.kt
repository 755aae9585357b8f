/*
 * Backs a form that collects a carrier name, first name and last name and saves them for the card
 * holder. Each setter stores its value and recomputes whether the form can be submitted, posting
 * Enabled or Disabled to userFormState. registerUserInfo first fetches the existing card
 * registration. Without a usable id it saves the info as new, and otherwise it updates the
 * registration with that id. In both cases it posts Loading, then Success or a Failure carrying
 * the handled error message.
 */
package com.brarilia.brarilia.mudflapcard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.mudflapcard.repository.params.SaveUserInfoParams
import com.brarilia.brarilia.domain.mudflapcard.repository.params.UpdateBrariliaCardUserInfoParams
import com.brarilia.brarilia.mudflapcard.viewmodel.state.BrariliaCardUserFormState
import com.brarilia.brarilia.mudflapcard.viewmodel.usecasestore.BrariliaCardUserFormUseCaseStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrariliaCardUserFormViewModel(
  private val useCaseStore: BrariliaCardUserFormUseCaseStore,
  private val errorHandler: ErrorHandler
) : BaseViewModel() {

  private val _userFormState = MutableLiveData<BrariliaCardUserFormState>()
  val userFormState: LiveData<BrariliaCardUserFormState>
    get() = _userFormState

  private var carrierName: String? = null
  private var firstName: String? = null
  private var lastName: String? = null

  /**
   * Returns the view model itself so calls can be chained, as in
   * setCarrierName(a).setFirstName(b).setLastName(c), and each call re-posts the form state.
   */
  fun setCarrierName(carrierName: String): BrariliaCardUserFormViewModel {
    this.carrierName = carrierName
    checkFormAvailability()
    return this
  }

  fun setFirstName(firstName: String): BrariliaCardUserFormViewModel {
    this.firstName = firstName
    checkFormAvailability()
    return this
  }

  fun setLastName(lastName: String): BrariliaCardUserFormViewModel {
    this.lastName = lastName
    checkFormAvailability()
    return this
  }

  fun registerUserInfo() {
    runJobAndCancelPrevious(
      "register-user-info",
      viewModelScope.launch(Dispatchers.IO) {
        // A null field ends the job silently with no state posted. Blank strings pass here,
        // because only checkFormAvailability tests for blankness.
        val carrierName = this@BrariliaCardUserFormViewModel.carrierName ?: return@launch
        val firstName = this@BrariliaCardUserFormViewModel.firstName ?: return@launch
        val lastName = this@BrariliaCardUserFormViewModel.lastName ?: return@launch
        // postValue from this IO coroutine can be merged with a later post before the main thread
        // runs, so an observer may see Success without ever seeing Loading.
        _userFormState.postValue(BrariliaCardUserFormState.Loading)
        val result = useCaseStore.getBrariliaCardRegistrationUseCase.getResult()
        // A failed registration lookup is treated the same as a missing one and yields a null id.
        val brariliaCardId = when (result) {
          is Result.Success -> { result.data.id }
          is Result.Failure -> {null}
        }
        // Without an existing registration the user info is saved, otherwise it is updated
        if (brariliaCardId.isNullOrBlank()) {
          // For example, a null id or an id of "" takes this save path, while an id such as "abc"
          // goes to the update branch with that id.
          val updateResult = useCaseStore.saveBrariliaCardUserInfoUseCase.getResult(
            SaveUserInfoParams(
              carrierName, firstName, lastName
            )
          )
          when (updateResult) {
            is Result.Success -> {
              _userFormState.postValue(BrariliaCardUserFormState.Success)
            }
            is Result.Failure -> {
              _userFormState.postValue(BrariliaCardUserFormState.Failure(errorHandler.handle(updateResult.error).message))
            }
            else -> {}
          }
        } else {
          val updateResult = useCaseStore.updateBrariliaCardUserInfoUseCase.getResult(
            UpdateBrariliaCardUserInfoParams(
              brariliaCardId, carrierName, firstName, lastName
            )
          )
          when (updateResult) {
            is Result.Success -> {
              _userFormState.postValue(BrariliaCardUserFormState.Success)
            }
            is Result.Failure -> {
              _userFormState.postValue(BrariliaCardUserFormState.Failure(errorHandler.handle(updateResult.error).message))
            }
            else -> {}
          }
        }
      }
    )
  }

  private fun checkFormAvailability() {
    // Enabled needs all three fields to be non-null and non-blank. For example, a firstName of "
    // " counts as missing, so Disabled is posted.
    if (!carrierName.isNullOrBlank() && !firstName.isNullOrBlank() && !lastName.isNullOrBlank()) {
      _userFormState.postValue(BrariliaCardUserFormState.Enabled)
    } else {
      _userFormState.postValue(BrariliaCardUserFormState.Disabled)
    }
  }
}
