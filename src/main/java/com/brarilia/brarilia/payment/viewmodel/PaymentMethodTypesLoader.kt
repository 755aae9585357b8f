/*
 * Loads the available payment method types into the view model's paymentMethods flow. It emits a
 * loading state first, then either a list state or an error state.
 */
package com.brarilia.brarilia.payment.viewmodel

import com.brarilia.brarilia.payment.model.AddPaymentMethodsErrorState
import com.brarilia.brarilia.payment.model.AddPaymentMethodsLoadingState
import com.brarilia.brarilia.payment.model.PaymentMethodListUiModel

class PaymentMethodTypesLoader(
    private val viewModel: PaymentViewModel,
    private val refresh: Boolean,
) {
    suspend fun load() {
        val paymentMethodListMutableLiveData = viewModel.paymentMethods
        paymentMethodListMutableLiveData.emit(
            AddPaymentMethodsLoadingState
        )

        val paymentMethodList =
            viewModel.dependencies.getPaymentMethodsTypesUseCase.getResult(refresh).dataOrNull

        if (paymentMethodList != null) {
            // The surcharge flag is fetched once per load and written into every item in place. An
            // empty list still produces a list state with no items.
            val surchargeEnabled = viewModel.fetchSurchargeEnabled()
            paymentMethodList.forEach { paymentMethod ->
                paymentMethod.isSurchargeEnabled = surchargeEnabled
            }
            viewModel.paymentMethods.emit(
                PaymentMethodListUiModel(paymentMethods = paymentMethodList)
            )
        } else {
            // A null result covers both failure and missing data, and either one ends in the error
            // state.
            paymentMethodListMutableLiveData.emit(
                AddPaymentMethodsErrorState
            )
        }
    }
}
