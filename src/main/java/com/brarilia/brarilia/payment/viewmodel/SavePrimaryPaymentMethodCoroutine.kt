package com.brarilia.brarilia.payment.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.stripe.viewmodel.state.PaymentMethodState
import com.brarilia.brarilia.stripe.viewmodel.state.StripeErrorState
import com.brarilia.brarilia.stripe.viewmodel.state.StripeIdleState
import java.util.Locale

private suspend fun PaymentViewModel.savePrimaryPaymentMethod(paymentMethod: PaymentMethodEntity) {
    // Idle is emitted before the save, so collectors leave any earlier Stripe state while the
    // request runs.
    events.emit(StripeIdleState)
    when (val saveResult = dependencies.savePrimaryPaymentMethodUseCase.getResult(paymentMethod)) {
        is Result.Success -> {
            // The sync result is not checked: the success state is emitted even if this sync
            // fails.
            dependencies.syncAllPaymentMethodsUseCase.getResult()
            // A null display name becomes an empty string; Locale.US keeps lowercasing the same on
            // every device locale.
            val lowercaseName = paymentMethod.displayName?.lowercase(Locale.US) ?: ""
            val id = com.bumptech.glide.load.engine.bitmap_recycle.b.K(lowercaseName)
            // The card model is built but not passed on with the emitted state
            PaymentMethodUiModel.Card(
                id,
                paymentMethod.last4 ?: "",
                paymentMethod,
                null,
            )
            events.emit(PaymentMethodState())
        }
        is Result.Failure -> {
            // On failure no sync runs and the shown message comes from the reported error.
            val reportedError = errorReporter.report(saveResult.getError(), AppLogger.Level.WARNING)
            events.emit(StripeErrorState(reportedError.message))
            return
        }
    }
}
