/*
 * Runs one reservation attempt at a truck stop for the checkout screen, using a
 * CheckoutViewModel's dependencies, selected payment method and shared pendingCard. Each check
 * runs in order: user, payment method, loading state, connectivity, Google Pay verification,
 * bank-account status, phone verification, price quotes, then reservation creation. A failed check
 * emits its state through the view model's state flow wrapper and returns. On success the global
 * parameters and user are synced, and either the reservation or a 3DS authentication state is
 * emitted. pendingCard is cleared on some exits and after success, but the Google Pay,
 * payment-update and bank-account exits leave it as is.
 */
package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.reservation.mapper.ReservationEntityToModel
import androidx.lifecycle.viewModelScope
import com.alvotia.Alvotia
import com.brarilia.brarilia.checkout.viewmodel.state.AchLimitState
import com.brarilia.brarilia.checkout.viewmodel.state.AuthenticationSectionShown
import com.brarilia.brarilia.checkout.viewmodel.state.CartItemSelected
import com.brarilia.brarilia.checkout.viewmodel.state.DriverBlacklistedState
import com.brarilia.brarilia.checkout.viewmodel.state.GPayVerificationFailedEvent
import com.brarilia.brarilia.checkout.viewmodel.state.ItemSelectionChanged
import com.brarilia.brarilia.checkout.viewmodel.state.LoadingState2
import com.brarilia.brarilia.checkout.viewmodel.state.MicroDepositFailedState
import com.brarilia.brarilia.checkout.viewmodel.state.NetworkMismatchState
import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodMissingState
import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodUpdateState
import com.brarilia.brarilia.checkout.viewmodel.state.PhoneNotVerifiedState
import com.brarilia.brarilia.checkout.viewmodel.state.ReservationForUser
import com.brarilia.brarilia.checkout.viewmodel.state.ToastState
import com.brarilia.brarilia.checkout.viewmodel.state.ViewState
import com.brarilia.brarilia.common.network.ConnectedState
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.reservations.usecase.params.CreateReservationParams
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the view model whose state and collaborators it reads and writes, and the truck stop being
 * reserved; each invoke() call is one full attempt.
 */
class ReservationFlowLambda(
    private val viewModel: CheckoutViewModel,
    private val truckStop: TruckStopMinimalUiModel
) {
    /**
     * Suspends on every use case and emit, so it must run inside a coroutine. Later steps depend
     * on the state set by earlier ones, such as pendingCard and the chosen payment method.
     */
    suspend fun invoke() {
        val dependencies = viewModel.dependencies
        val mutableStateFlowWrapper = viewModel.mutableStateFlowWrapper

        // 0) Snapshot inputs
        val requiresPhoneVerification = dependencies.getPhoneVerificationState.getResult().isDataTrue()
        // Null when there is no current user, which the blank check below treats the same as a
        // blank id.
        val userId = viewModel.getCurrentUser()?.id
        val pm = viewModel.getSelectedPaymentMethod()
        // For Google Pay the entity comes from pendingCard, not the selected model. A Google Pay
        // selection with no pendingCard therefore gives a null paymentMethod.
        val paymentMethod = when (pm) {
            null -> null
            is PaymentMethodUiModel.GooglePay -> viewModel.pendingCard?.entity
            else -> pm.entity
        }

        // 1) Early validations
        if (userId.isNullOrBlank()) {
            // Emits a toast with a null message.
            mutableStateFlowWrapper.emit(ToastState(null))
            viewModel.pendingCard = null
            return
        }

        // Read once here; the check after Google Pay verification calls isUserPro() again instead
        // of reusing this value.
        val premium = viewModel.isUserPro()

        // Must have a payment method unless user is Premium
        if (!premium && paymentMethod == null) {
            mutableStateFlowWrapper.emit(PaymentMethodMissingState)
            viewModel.pendingCard = null
            return
        }

        // 2) Show loading and ensure connectivity
        mutableStateFlowWrapper.emit(LoadingState2.INSTANCE)

        // Runs after the loading state is emitted, so the UI sees loading before
        // NetworkMismatchState.
        if (viewModel.networkMonitor.getConnectionState() !is ConnectedState) {
            mutableStateFlowWrapper.emit(NetworkMismatchState)
            viewModel.pendingCard = null
            return
        }

        // 3) Attach & verify Google Pay card if needed
        if (paymentMethod?.addedFromGoogleWallet == true) {
            // A non-null result is a verification error; null means the card was attached and
            // verified, and the flow continues.
            viewModel.attachAndVerifyPaymentMethod(paymentMethod.paymentMethodId)
                ?.let { error ->
                    // If verification fails, emit the error and bail
                    mutableStateFlowWrapper.emit(GPayVerificationFailedEvent(error))
                    return
                }
        }

        // Given the earlier premium check, this fires only when isUserPro() now returns false
        // after returning true at the snapshot.
        if (paymentMethod == null && !viewModel.isUserPro()) {
            viewModel.errorReporter.logMessage(
                "Something went wrong making a reservation, driver has to update payment method",
                AppLogger.Level.WARNING
            )
            mutableStateFlowWrapper.emit(PaymentMethodUpdateState)
            return
        }

        // 4) Ensure selected method matches what we operate on
        if (viewModel.pendingCard == null && paymentMethod != null) {
            // Makes the operated-on method the chosen one when nothing is pending; a pending
            // Google Pay card is left untouched.
            viewModel.onPaymentMethodChosen(paymentMethod)
        }

        // 5) ACH-specific flows
        if (paymentMethod?.isBankAccount == true) {
            // 5a) Limit reached
            if (paymentMethod.unresolvedPurchaseLimitReached) {
                // The limit check comes before the active check, so an account that is both over
                // limit and inactive yields AchLimitState.
                viewModel.errorReporter.logMessage(
                    "Something went wrong making a reservation, bank account is over limit: ${paymentMethod.last4}",
                    AppLogger.Level.WARNING
                )
                mutableStateFlowWrapper.emit(AchLimitState)
                return
            }

            // sameDay is only used by the pending case below, as the isSelected flag.
            val sameDay = paymentMethod.isSameDayMicroDeposit
            val microDeposits = paymentMethod.isMicroDeposits

            // 5b) Inactive account
            if (!paymentMethod.active) {
                viewModel.errorReporter.logMessage(
                    "Something went wrong making a reservation, bank account is expired: ${paymentMethod.last4}",
                    AppLogger.Level.WARNING
                )
                // An inactive bank account is reported by emitting CartItemSelected with its
                // bankAccountId.
                mutableStateFlowWrapper.emit(
                    CartItemSelected(
                        itemId = paymentMethod.bankAccountId
                    )
                )
                return
            }

            // 5c) Micro-deposits pending
            if (microDeposits && paymentMethod.isVerificationPending) {
                viewModel.errorReporter.logMessage(
                    "Something went wrong making a reservation, bank account is pending: ${paymentMethod.last4}",
                    AppLogger.Level.WARNING
                )
                // Pending micro-deposits emit the account id with isSelected equal to sameDay. For
                // example, a same-day pending account gives isSelected = true.
                mutableStateFlowWrapper.emit(
                    ItemSelectionChanged(
                        itemId = paymentMethod.bankAccountId,
                        isSelected = sameDay
                    )
                )
                return
            }

            // 5d) Micro-deposits failed
            if (microDeposits && paymentMethod.isVerificationFailed) {
                viewModel.errorReporter.logMessage(
                    "Something went wrong making a reservation, bank account verification failed: ${paymentMethod.last4}",
                    AppLogger.Level.WARNING
                )
                mutableStateFlowWrapper.emit(MicroDepositFailedState)
                return
            }
        }

        // Uses the value snapshotted at the start, so it is only checked after all payment checks
        // pass.
        if (requiresPhoneVerification) {
            mutableStateFlowWrapper.emit(PhoneNotVerifiedState)
            viewModel.pendingCard = null
            return
        }

        // 6) Load fresh item info for price quotes
        val tsId = truckStop.entity.id
        // When the dynamic data is null, both driver prices in the params below are null.
        val item = viewModel.loadTruckStopDynamicData(tsId)

        Alvotia.refreshLocation()

        // 7) Create reservation
        val params = CreateReservationParams(
            truckStopId = tsId,
            paymentToken = paymentMethod?.paymentMethodId,
            paymentSource = paymentMethod?.type,
            driverPrice = item?.cardPriceQuote?.personalPrice,
            driverAchPrice = item?.achPriceQuote?.personalPrice,
            applyCredits = viewModel.creditsApplied
        )

        // Every Failure branch emits and returns, so success is always the Result.Success
        // instance.
        val success = when (val res = dependencies.createReservationUseCase.getResult(params)) {
            is Result.Failure ->
                when (val err = res.error) {
                    is Error.TwoFaError -> {
                        // The reporter's returned message becomes the toast text.
                        mutableStateFlowWrapper.emit(
                            ToastState(
                                viewModel.errorReporter.report(
                                    error = err, level = AppLogger.Level.WARNING,
                                    logMessage = "Two FA error"
                                ).message
                            )
                        )
                        viewModel.pendingCard = null
                        return
                    }

                    is Error.DriverBlacklistedError -> {
                        mutableStateFlowWrapper.emit(DriverBlacklistedState)
                        viewModel.pendingCard = null
                        return
                    }

                    else -> {
                        mutableStateFlowWrapper.emit(
                            ToastState(
                                viewModel.errorReporter.report(
                                    error = err, level = AppLogger.Level.WARNING,
                                    logMessage = "Something went wrong making a reservation"
                                ).message
                            )
                        )
                        viewModel.pendingCard = null
                        return
                    }
                }

            is Result.Success -> res
        }

        // Both syncs run one after the other after a successful creation; their results are not
        // checked.
        dependencies.synchronizeGlobalParametersUseCase.getResult()
        dependencies.syncUserUseCase.getResult()

        val reservationData = success.data

        // Stores the created reservation's id in selectedTruckStopId.
        viewModel.selectedTruckStopId = reservationData.id

        // 8) Post-reservation handling
        val newState: ViewState = if (!reservationData.requires3ds()) {
            // 8a) No 3DS needed: reload products and show the reservation
            val remote = DataSourceType.Remote
            // The product reload runs on IO under the key "loadBrariliaProducts" and is not
            // awaited, so the reservation state is emitted without waiting for it.
            viewModel.registerJob(
                "loadBrariliaProducts",
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.loadBrariliaProducts(remote)
                }
            )

            // The reservation entity is mapped to its model and paired with the truck stop and
            // user id.
            ReservationForUser(
                ReservationEntityToModel.mapFrom(reservationData),
                truckStop,
                userId
            )
        } else {
            // 8b) 3DS required: emit AuthenticationSectionShown when token present
            val paymentToken = reservationData.clientSecret

            // A null paymentMethod or null id makes this false, so premium users without a method
            // go on to the clientSecret check.
            if (paymentMethod?.paymentMethodId?.isBlank() == true) {
                // 3DS required but the payment method id is blank
                dependencies.logger.logCollectingEnvironmentData(
                    message = "3ds required but paymentMethodToken was null or blank",
                    level = AppLogger.Level.ERROR
                )

                // Becomes the emitted state, a toast with a null message, instead of
                // authentication.
                ToastState(null)
            } else if (paymentToken.isNullOrBlank()) {
                // 3DS required but no client secret is a fatal error
                dependencies.logger.logCollectingEnvironmentData(
                    message = "3ds required but clientSecret token was null or blank",
                    level = AppLogger.Level.ERROR
                )

                ToastState(null)
            } else {
                // Log and prepare authentication event
                val last4 = paymentMethod?.last4 ?: "NP"
                // The last4 attribute is "NP" when there is no payment method or it has no last4.
                dependencies.logger.logCollectingEnvironmentData(
                    message = "3ds auth required",
                    attributes = mapOf("paymentMethodLast4" to last4)
                )

                // Carries the user id and the view model's authentication content for the 3DS
                // step.
                AuthenticationSectionShown(
                    userId,
                    viewModel.getAuthenticationContent()
                )
            }
        }

        // 9) Emit the resulting state and clear pendingCard
        mutableStateFlowWrapper.emit(newState)

        // Cleared only after the final state is emitted, so pendingCard stays set while the state
        // is emitted.
        viewModel.pendingCard = null
    }
}
