/*
 * Registers a manual charge for the selected reservation and reports each step as a state on
 * postMatchFlow. After an initial ManualChargeSuccessState, the code checks connectivity, resolves
 * the payment method and verifies it if it was added from Google Wallet. Only then does it call
 * the charge use case. On success it signals checkout readiness, stores the transaction against
 * the reservation and emits TransactionCompleted; on failure it emits FailureState.
 */
package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams
import com.brarilia.brarilia.checkout.mapper.FuelPurchaseToUIModel
import com.brarilia.brarilia.checkout.viewmodel.state.FailureState
import com.brarilia.brarilia.checkout.viewmodel.state.GPayVerificationFailedResult
import com.brarilia.brarilia.checkout.viewmodel.state.ManualChargeErrorState
import com.brarilia.brarilia.checkout.viewmodel.state.ManualChargeMissingPaymentState
import com.brarilia.brarilia.checkout.viewmodel.state.ManualChargeSuccessState
import com.brarilia.brarilia.checkout.viewmodel.state.TransactionCompleted
import com.brarilia.brarilia.common.network.ConnectedState
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.usecase.params.RegisterManualChargeParams
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

internal suspend fun CheckoutViewModel.manualChargeRegistration() {
    // Without a selected truck stop id the function returns before emitting any state.
    val reservationId = selectedTruckStopId ?: return
    postMatchFlow.emit(ManualChargeSuccessState)
    // An offline device gets ManualChargeErrorState and stops before any payment lookup or charge.
    if (networkMonitor.getConnectionState() !is ConnectedState) {
        postMatchFlow.emit(ManualChargeErrorState)
        return
    }
    // Google Pay charges go through the pending card's payment method
    val paymentMethod = getSelectedPaymentMethod()?.let {
        when (it) {
            is PaymentMethodUiModel.GooglePay -> pendingCard?.entity
            else -> it.entity
        }
    }
    // Null here means no method was selected, or Google Pay was selected while pendingCard was
    // null.
    if (paymentMethod == null) {
        postMatchFlow.emit(ManualChargeMissingPaymentState)
        return
    }
    if (paymentMethod.addedFromGoogleWallet) {
        // A non-null verification result is treated as a failure: it is emitted and the charge is
        // skipped, while null lets the charge proceed.
        attachAndVerifyPaymentMethod(paymentMethod.paymentMethodId)?.let { verificationResult ->
            postMatchFlow.emit(GPayVerificationFailedResult(verificationResult))
            return
        }
    }

    // The charge is registered with the reservation id and the resolved payment method.
    when (val result = dependencies.registerManualBrariliaChargeUseCase.getResult(RegisterManualChargeParams(reservationId, paymentMethod))) {
        is Result.Success -> {
            postCheckoutReadyEvent()
            // The reservation id is written into the returned transaction before it is passed to
            // the update use case.
            result.data.reservationId = reservationId
            dependencies.updateReservationFromTransactionUseCase.getResult(result.data)
            // Prefer the transaction from the refreshed reservation, fall back to the charge result
            val transaction = (dependencies.getReservationByIdUseCase.getResult(GetReservationParams(reservationId)).dataOrNull)?.transaction
                ?: result.data
            postMatchFlow.emit(TransactionCompleted(FuelPurchaseToUIModel.mapFrom(transaction)))
        }
        is Result.Failure -> {
            // The message returned by errorReporter.report becomes the text of the FailureState.
            val message = errorReporter.report(result.error, AppLogger.Level.WARNING, logMessage = "Something went wrong a making manual charge. Reservation ID: $reservationId").message
            postMatchFlow.emit(FailureState(message))
        }
    }
}
