package com.brarilia.brarilia.payment.viewmodel

import com.brarilia.brarilia.checkout.event.CheckoutRefreshEvent
import com.brarilia.brarilia.checkout.event.PaymentMethodChangedEvent
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.payment.viewmodel.state.LoadingState
import com.brarilia.brarilia.payment.viewmodel.state.PaymentMethodsErrorState
import com.brarilia.brarilia.payment.viewmodel.state.VisibilityState

private suspend fun PaymentMethodsViewModel.deleteBankAccount(paymentMethodId: String) {
    paymentMethodsFlow.emit(LoadingState)
    // Read before the delete, so the entry's bank account and primary flags can still be looked
    // up.
    val cachedMethods = dependencies.getAllPaymentMethodsUseCase.getResult().getDataOrNull()
    val deletedMethod = cachedMethods?.firstOrNull { it.paymentMethodId == paymentMethodId }
    // A null list or an unmatched id counts as not the default, so no checkout refresh is posted.
    val wasDefaultBankAccount = deletedMethod != null && deletedMethod.isBankAccount && deletedMethod.isPrimary
    when (val deleteResult = dependencies.deleteBankAccountUseCase.getResult(paymentMethodId)) {
        is Result.Success -> {
            if (wasDefaultBankAccount) {
                CheckoutRefreshEvent.postEvent(PaymentMethodChangedEvent)
            }
            refreshPaymentMethods()
            dependencies.updateUserSessionUseCase.getResult()
            // Returning here skips the visibility state below, so that state is emitted only after
            // a failed delete.
            return
        }
        is Result.Failure -> {
            dependencies.appLogger.logCollectingEnvironmentData("Something went wrong when deleting bank account", AppLogger.Level.WARNING, error = deleteResult.getError())
            val reportedError = errorReporter.report(deleteResult.getError(), AppLogger.Level.WARNING)
            paymentMethodsFlow.emit(PaymentMethodsErrorState(reportedError.message))
        }
    }
    paymentMethodsFlow.emit(VisibilityState(true))
}
