/*
 * Makes a payment method the user's default and reports Loading, then Failure or Success, through
 * savePrimaryPaymentMethodState. On success it syncs all payment methods and checks the
 * first-payment notification in the caller's scope. It then posts DefaultPaymentChanged and marks
 * the method as selected.
 */
package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodSelectionState
import com.brarilia.brarilia.checkout.viewmodel.state.SavePrimaryPaymentMethodState
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CheckoutViewModel.savePrimaryPaymentMethod(scope: CoroutineScope, paymentMethod: PaymentMethodUiModel) {
    savePrimaryPaymentMethodState.postValue(
        SavePrimaryPaymentMethodState.Loading)

    val result = useCaseStore.getSaveDefaultPaymentMethodUseCase().getResult(
        paymentMethod.entity.paymentMethodId
    )

    if (result is Result.Failure) {
        savePrimaryPaymentMethodState.postValue(
            SavePrimaryPaymentMethodState.Failure(
                errorHandler.handle(result.error)
                .message))
        return
    }

    useCaseStore.getSyncAllPaymentMethodsUseCase().getResult()

    // Launched in the caller's scope, so the function does not wait for it;
    // notifyFirstPaymentState may be posted after Success.
    scope.launch {
        val firstPaymentState = useCaseStore.getGetFirstPaymentNotificationStateUseCase().getResult()

        if (firstPaymentState is Result.Success && firstPaymentState.data) {
            // The flag is cleared before posting true, so the notification fires only while the
            // stored state is still true.
            useCaseStore.getChangeFirstPaymentNotificationStateUseCase().getResult(false)
            notifyFirstPaymentState.postValue(true)
        }
    }

    com.brarilia.brarilia.checkout.event.PaymentMethodEventProvider.postEvent(
        com.brarilia.brarilia.checkout.event.PaymentMethodEvent.DefaultPaymentChanged)

    savePrimaryPaymentMethodState.postValue(
        SavePrimaryPaymentMethodState.Success)

    // The selection changes last, after Success is posted.
    selectedPaymentMethod.postValue(
        PaymentMethodSelectionState.Defined(paymentMethod))
}
