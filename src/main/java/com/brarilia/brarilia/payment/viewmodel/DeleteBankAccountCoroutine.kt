/*
 * Deletes a bank-account payment method on an IO coroutine and moves paymentMethodsFlow through
 * loading, error and visibility states. The public entry passes the launched job to launchJob
 * under the name "deleteBankAccount". The private helper reads the cached method list before
 * deleting, to learn whether the removed method was the primary bank account. On success it may
 * notify checkout, then refreshes the methods and updates the session. On failure it logs, reports
 * and emits the error, then makes the view visible again.
 */
package com.brarilia.brarilia.payment.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.checkout.event.CheckoutRefreshEvent
import com.brarilia.brarilia.checkout.event.PaymentMethodChangedEvent
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.payment.viewmodel.state.LoadingState
import com.brarilia.brarilia.payment.viewmodel.state.PaymentMethodsErrorState
import com.brarilia.brarilia.payment.viewmodel.state.VisibilityState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun PaymentMethodsViewModel.deleteBankAccount(paymentMethodId: String) =
    launchJob("deleteBankAccount", viewModelScope.launch(Dispatchers.IO) { removeBankAccount(paymentMethodId) })

private suspend fun PaymentMethodsViewModel.removeBankAccount(paymentMethodId: String) {
    paymentMethodsFlow.emit(LoadingState.INSTANCE)
    val cachedMethods = dependencies.getAllPaymentMethodsUseCase.getResult().getDataOrNull()
    val deletedMethod = cachedMethods?.firstOrNull { it.paymentMethodId == paymentMethodId }
    // This is read before the delete call, so the lookup still sees the method. It is false when
    // the cache has no data or does not contain the id.
    val wasDefaultBankAccount = deletedMethod != null && deletedMethod.isBankAccount && deletedMethod.isPrimary
    when (val deleteResult = dependencies.deleteBankAccountUseCase.getResult(paymentMethodId)) {
        is Result.Success -> {
            if (wasDefaultBankAccount) {
                // Checkout is notified only when the primary bank account was removed. Deleting
                // any other method posts no event.
                CheckoutRefreshEvent.INSTANCE.postEvent(PaymentMethodChangedEvent)
            }
            refreshPaymentMethods()
            dependencies.updateUserSessionUseCase.getResult()
            // Returning here means the success path never emits VisibilityState; only the failure
            // branch reaches the final emit.
            return
        }
        is Result.Failure -> {
            dependencies.appLogger.logCollectingEnvironmentData("Something went wrong when deleting bank account", AppLogger.Level.WARNING, error = deleteResult.error)
            val reportedError = errorManager.report(deleteResult.error, AppLogger.Level.WARNING)
            paymentMethodsFlow.emit(PaymentMethodsErrorState(reportedError.message))
        }
    }
    paymentMethodsFlow.emit(VisibilityState(true))
}
