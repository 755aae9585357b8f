/*
 * Holds a credit card fee use case and a LiveData carrying the fee as a Double.
 */
package com.brarilia.brarilia.checkout.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.reservations.usecase.GetCreditCardFeeUseCase

class CreditCardFeeViewModel(val getCreditCardFeeUseCase: GetCreditCardFeeUseCase): JobsViewModel() {

    val creditCardFee = MutableLiveData<Double>()
}
