/*
 * Saves a chosen payment method as primary and drives the navigation flow through the outcome.
 * Idle goes out first, then either the chosen-method state or an error state.
 */
package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodSelected
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.stripe.viewmodel.state.ErrorState2
import com.brarilia.brarilia.stripe.viewmodel.state.PaymentMethodState
import com.brarilia.brarilia.stripe.viewmodel.state.StripeIdleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CheckoutViewModel.savePaymentMethod(
    scope: CoroutineScope,
    model: PaymentMethodUiModel,
) {
    // Idle is emitted before the save, so observers see it whatever the result.
    navigationFlow.emit(StripeIdleState)
    when (val result = dependencies.savePrimaryPaymentMethodUseCase.getResult(model.entity)) {
        is Result.Success -> {
            // The sync's result is not checked; the method list is rebuilt after it either way.
            dependencies.syncCheckoutPaymentMethodsUseCase.getResult()
            buildPaymentMethodList(false)
            // The eligibility check is launched without waiting, so the navigation and quote
            // updates below do not wait for it.
            scope.launch { eligibilityCheck() }
            navigationFlow.emit(PaymentMethodState(model))
            updateSelectedQuote(PaymentMethodSelected(model))
        }

        is Result.Failure -> {
            val error = ErrorReporter.report(
                errorManager = errorManager,
                failure = result.error,
                level = AppLogger.Level.WARNING,
            )
            navigationFlow.emit(ErrorState2(errorMessage = error.message))
        }
    }
}
