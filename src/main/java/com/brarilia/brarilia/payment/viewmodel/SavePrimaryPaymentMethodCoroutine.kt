/*
 * Saves a chosen payment method as the default and reports the outcome on the events flow.
 * StripeIdleState is emitted before the save starts. On success, all methods are synced and the
 * saved method is emitted inside PaymentMethodState as a Card model. On failure, the error is
 * reported and its message is emitted as ErrorState.
 */
package com.brarilia.brarilia.payment.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.stripe.viewmodel.state.PaymentMethodState
import com.brarilia.brarilia.stripe.mapper.NameToBrandUIModel
import com.brarilia.brarilia.stripe.viewmodel.state.ErrorState
import com.brarilia.brarilia.stripe.viewmodel.state.StripeIdleState
import java.util.Locale

internal suspend fun PaymentViewModel.savePrimaryPaymentMethod(paymentMethod: PaymentMethodEntity) {
    events.emit(StripeIdleState)
    when (val saveResult = dependencies.saveDefaultPaymentMethodUseCase.getResult(paymentMethod)) {
        is Result.Success -> {
            // The sync runs before the state is emitted, and its result is not checked.
            dependencies.syncAllPaymentMethodsUseCase.getResult()
            // Lowercasing with Locale.US keeps the brand lookup independent of the device locale.
            // A null display name becomes an empty string before mapping.
            val lowercaseName = paymentMethod.displayName?.lowercase(Locale.US) ?: ""
            val id = NameToBrandUIModel().mapFrom(lowercaseName)
            // The saved method, as the card model the emitted state carries
            val card = PaymentMethodUiModel.Card(
                id,
                paymentMethod.last4 ?: "",
                paymentMethod,
                null,
            )
            events.emit(PaymentMethodState(card))
        }
        is Result.Failure -> {
            val reportedError = errorReporter.report(saveResult.error, AppLogger.Level.WARNING)
            events.emit(ErrorState(reportedError.message))
            return
        }
    }
}
