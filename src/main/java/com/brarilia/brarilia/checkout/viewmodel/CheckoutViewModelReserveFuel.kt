/*
 * Checks whether a fuel reservation can be made at a truck stop, registers it, and reports each
 * outcome through createReservationState. The checks run in a fixed order: user id, payment
 * selection for non-pro drivers, a Loading state, connectivity, a reload of the selected method,
 * then the bank account's status. Every failed check posts its own state and returns early, so at
 * most one terminal state follows Loading. Only a successful registration refreshes global params
 * and the user session, stores reservationId and posts Success.
 */
package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.checkout.viewmodel.state.CreateReservationState
import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodSelectionState
import com.brarilia.brarilia.common.network.NetworkConnectivityChecker
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.BankAccountTypeEntity
import com.brarilia.brarilia.domain.payment.methods.entity.BankAccountVerificationStatusEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.usecase.params.CreateReservationParams
import com.brarilia.brarilia.reservation.mapper.ReservationEntityToModel
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

internal suspend fun CheckoutViewModel.reserveFuelFor(truckStop: TruckStopUIModel) {
    val userId = getUserInfo()?.id
    val currentSelection = selectedPaymentMethod.value

    // Posts a Failure with default arguments; it is used only when there is no user id.
    val onFailure = {
        createReservationState.postValue(
            CreateReservationState.Failure())
    }

    if (userId.isNullOrBlank()) {
        onFailure.invoke(); return
    }

    // Pro drivers skip this check; a non-pro driver with no Defined selection gets NoPaymentMethod
    // before Loading is ever posted.
    if (!isProDriver()) {
        if (currentSelection !is PaymentMethodSelectionState.Defined) {
            createReservationState.postValue(
                CreateReservationState.NoPaymentMethod)
            return
        }
    }

    createReservationState.postValue(
        CreateReservationState.Loading)

    // Loading is posted before this check, so an offline user sees Loading followed by
    // NoConnectivity.
    if (networkConnectivityChecker.getCurrentState() != NetworkConnectivityChecker.ConnectionState.Connected) {
        createReservationState.postValue(
            CreateReservationState.NoConnectivity)
        return
    }

    val paymentMethodId =
            if (currentSelection is PaymentMethodSelectionState.Defined)
                currentSelection.method.entity.paymentMethodId else null

    // Pro users don't need a payment method
    var userPaymentMethod: PaymentMethodEntity? = null

    // A null or blank id skips the reload and leaves userPaymentMethod null.
    if (!paymentMethodId.isNullOrBlank()) {
        // Reload the selected payment method
        val paymentMethodResult = useCaseStore.getGetPaymentMethodUseCase().getResult(
            paymentMethodId
        )

        userPaymentMethod = when (paymentMethodResult) {
            is Result.Success -> {
                // The selection is replaced with the freshly loaded entity, so later reads see
                // current data rather than the cached model.
                selectPaymentMethod(paymentMethodResult.data)
                paymentMethodResult.data
            }
            is Result.Failure -> null
        }
    }

    // A non-pro driver whose reload failed gets UpdatePaymentMethod here. A pro driver continues
    // with a null method, so the params below carry a null paymentMethodId and paymentSource.
    if (userPaymentMethod == null && !isProDriver()) {
        createReservationState.postValue(
            CreateReservationState.UpdatePaymentMethod)
        return
    }

    // Check user payment method
    if (userPaymentMethod is PaymentMethodEntity.BankAccount) {
        val methodType = userPaymentMethod.flowType
        val isSameDay = methodType == BankAccountTypeEntity.SAME_DAY_MICRO_DEPOSITS

        // SAME_DAY gives isSameDay = true and hasMicroDeposit = true. AUTOMATED gives
        // hasMicroDeposit = true and isSameDay = false. Any other flow type skips the verification
        // checks.
        val hasMicroDeposit = methodType == BankAccountTypeEntity.AUTOMATED_MICRO_DEPOSITS || isSameDay

        // Activity is checked first, so an inactive account whose verification is pending reports
        // BankAccountExpired.
        if (!userPaymentMethod.active) {
            createReservationState.postValue(
                CreateReservationState.BankAccountExpired(
                    paymentMethodId = userPaymentMethod.id
                ))
            return
        }

        if (hasMicroDeposit) {
            if (userPaymentMethod.verificationStatus == BankAccountVerificationStatusEntity.PENDING) {
                createReservationState.postValue(
                    CreateReservationState.PendingBankAccountVerification(
                        paymentMethodId = userPaymentMethod.id,
                        sameDayVerification = isSameDay
                    ))
                return
            }

            if (userPaymentMethod.verificationStatus == BankAccountVerificationStatusEntity.FAILED) {
                createReservationState.postValue(
                    CreateReservationState.FailedBankAccountVerification)
                return
            }
        }
    }

    val result = useCaseStore.getRegisterReservationUseCase().getResult(
        CreateReservationParams(
            truckStopId = truckStop.id,
            paymentMethodId = userPaymentMethod?.paymentMethodId,
            promotionCode = getPromotionCode(),
            paymentSource = userPaymentMethod?.type
        )
    )

    // errorHandler turns the error into the message shown with the Failure.
    if (result is Result.Failure) {
    createReservationState.postValue(CreateReservationState.Failure(
        errorMessage = errorHandler.handle(result.error).message
    )); return
    }

    // Refresh global params and the user session
    useCaseStore.getLoadGlobalParamsUseCase().getResult()
    // Results of both refreshes are ignored; they finish before Success is posted.
    useCaseStore.getUpdateUserSessionUseCase().getResult()

    // The cast depends on the Failure branch above having returned.
    result as Result.Success<ReservationEntity>

    // The id is stored before Success is posted, so an observer reacting to Success can read it.
    reservationId = result.data.id

    createReservationState.postValue(
        CreateReservationState.Success(truckStop, ReservationEntityToModel.mapFrom(result.data), userId))
}
