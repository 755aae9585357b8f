/*
 * Collects a guest's phone number or email for the first-purchase promotion, validates whichever
 * one the chosen input type selects, and saves it through the guest-info use case, publishing
 * progress as SaveUserInfoState values. The setters only store fields, and saveUserInfo reads them
 * when it runs, so they must be called before it. A separate method stores the current time,
 * formatted with the ISO pattern, through another use case. Both launch their work on the IO
 * dispatcher under a fixed key.
 */
package com.brarilia.brarilia.promotions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.common.extensions.isCellPhone
import com.brarilia.brarilia.common.extensions.isEmail
import com.brarilia.brarilia.common.utils.DateUtils
import com.brarilia.brarilia.domain.account.repository.params.GuestInfoParams
import com.brarilia.brarilia.domain.account.usecase.UpdateGuestInfoUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.promotions.entity.PromoInputType
import com.brarilia.brarilia.domain.promotions.entity.PromoInputType.EMAIL
import com.brarilia.brarilia.domain.promotions.entity.PromoInputType.PHONE
import com.brarilia.brarilia.promotions.viewmodel.state.SaveUserInfoState
import com.brarilia.brarilia.promotions.viewmodel.state.SaveUserInfoState.Failure
import com.brarilia.brarilia.promotions.viewmodel.state.SaveUserInfoState.InvalidEmailInput
import com.brarilia.brarilia.promotions.viewmodel.state.SaveUserInfoState.InvalidPhoneInput
import com.brarilia.brarilia.promotions.viewmodel.state.SaveUserInfoState.Loading
import com.brarilia.brarilia.promotions.viewmodel.state.SaveUserInfoState.Success
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirstPurchasePromotionViewModel(
    private val updateFirstPurchasePromoOnBoardingUseCase: ComplexUseCase<String, Boolean>,
    private val saveGuestInfoUseCase: UpdateGuestInfoUseCase,
    private val errorHandler: ErrorHandler
) : BaseViewModel() {

    private var email: String? = null
    private var phoneNumber: String? = null
    /**
     * This defaults to EMAIL, so without a call to setInputType only the email is validated and
     * saved.
     */
    private var inputType: PromoInputType = PromoInputType.EMAIL
    /**
     * States are produced inside IO coroutines, which is why every update here goes through
     * postValue.
     */
    private var saveUserInfoState = MutableLiveData<SaveUserInfoState>()

    fun getSaveUserInfoObservable(): LiveData<SaveUserInfoState> = saveUserInfoState

    fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    fun setEmail(email: String) {
        this.email = email
    }

    fun setInputType(inputType: PromoInputType) {
        this.inputType = inputType
    }

    fun changeFirstPurchasePromotionLastSeen() {
        runJobAndCancelPrevious(
            "first-purchase-promotion", viewModelScope.launch(Dispatchers.IO) {
                // If formatting the date yields null, nothing is stored and the onboarding use
                // case is never called.
                DateUtils.format(Date(), DateUtils.ISOPattern)?.let {
                    updateFirstPurchasePromoOnBoardingUseCase.getResult(it)
                }
            }
        )
    }

    fun saveUserInfo() {
        runJobAndCancelPrevious("save-user-info", viewModelScope.launch(Dispatchers.IO) {
            // Only the field that matches inputType is checked, and the other field is ignored
            // even if it was set.
            when (inputType) {
                PHONE ->
                    if (phoneNumber.isCellPhone()) {
                        // saveGuestInfo posts the resulting Success or Failure state
                        phoneNumber?.let {
                            // Loading is posted only after validation passes, so invalid input
                            // goes straight to its Invalid state without a Loading state first.
                            saveUserInfoState.postValue(Loading)
                            saveGuestInfo(GuestInfoParams(phone = it))
                        }
                    } else saveUserInfoState.postValue(InvalidPhoneInput)

                EMAIL -> if (email.isEmail()) {
                    email?.let {
                        saveUserInfoState.postValue(Loading)
                        saveGuestInfo(GuestInfoParams(email = it))
                    }
                } else saveUserInfoState.postValue(InvalidEmailInput)
                else -> {
                }
            }
        })
    }

    /**
     * Maps the use case outcome to a final state: Success as it is, or Failure carrying the
     * message that errorHandler derives from the error.
     */
    private suspend fun saveGuestInfo(guestInfo: GuestInfoParams) =
        saveGuestInfoUseCase.getResult(guestInfo).let {
            when (it) {
                is Result.Success -> saveUserInfoState.postValue(Success)

                is Result.Failure -> saveUserInfoState.postValue(
                    Failure(errorHandler.handle(it.error).message)
                )
            }
        }

}
