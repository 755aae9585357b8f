/*
 * Loads the first-time promotion discount on the IO dispatcher and exposes it as
 * currency-formatted text for a screen to observe.
 */
package com.brarilia.brarilia.promotions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.common.utils.CurrencyUtils
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.promotions.usecase.GetFirstTimePromoDiscountUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirstTimePromoExplainerViewModel(
    private val getFirstTimePromoDiscountUseCase: GetFirstTimePromoDiscountUseCase
) : BaseViewModel() {

    /**
     * This is updated from a background coroutine, so it only changes through postValue.
     */
    private var discount = MutableLiveData<String>()

    fun getDiscountObservable(): LiveData<String> = discount

    fun loadDiscount() {
        runJobAndCancelPrevious("get-discount", viewModelScope.launch(Dispatchers.IO) {
            discount.postValue(
                CurrencyUtils.toCurrencyOr(
                    when (val result = getFirstTimePromoDiscountUseCase.getResult()) {
                        is Result.Success -> result.data
                        // fallback discount when it can't be loaded
                        is Result.Failure -> 0.05
                    }, ""
                )
            )
        })
    }
}
