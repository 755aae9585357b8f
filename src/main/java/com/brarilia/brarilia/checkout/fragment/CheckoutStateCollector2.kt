/*
 * Routes each value from one observed stream to the fragment, choosing the handler by the branch
 * number fixed at construction, so one instance serves a single stream. Each branch casts the
 * untyped value to the state type its stream carries. It then renders a screen event on the
 * fragment, toggles loading views, refills a list adapter, or starts a reservation sync on the
 * view model. Several branches read the fragment's viewState and previousViewState, so the same
 * value can lead to different screens depending on what was shown before. Pusher subscriptions are
 * opened on confirmed reservations and closed when a transaction completes.
 */
package com.brarilia.brarilia.checkout.fragment

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.checkout.viewmodel.state.CheckoutState
import com.brarilia.brarilia.checkout.viewmodel.state.EmptyState2
import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodSelected
import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodsLoaded
import com.brarilia.brarilia.checkout.viewmodel.state.ProductsEmptyState
import com.brarilia.brarilia.checkout.viewmodel.state.ProductsLoaded
import com.brarilia.brarilia.checkout.viewmodel.state.ProductsLoadingState
import com.brarilia.brarilia.checkout.viewmodel.state.ReadyBaseState
import com.brarilia.brarilia.checkout.viewmodel.state.RedeemingBaseState
import com.brarilia.brarilia.checkout.viewmodel.state.ReservationConfirmed
import com.brarilia.brarilia.checkout.viewmodel.state.ReservationUpdated
import com.brarilia.brarilia.checkout.viewmodel.state.SuccessState
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopReservation
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopReservationCreated
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopReservationId
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopTransactionCompleted
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopTransactionPending
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopTransactionStarted
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopUpdated
import com.brarilia.brarilia.checkout.viewmodel.state.AuthenticationRequired
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitEnabledState
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitIdleState
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitState
import com.brarilia.brarilia.directdebit.viewmodel.state.ErrorState2
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setInvisible
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.pusher.event.ReservationIdentifiable
import com.brarilia.brarilia.stripe.viewmodel.state.ErrorState2 as StripeErrorState2
import com.brarilia.brarilia.stripe.viewmodel.state.PaymentMethodState
import com.brarilia.brarilia.stripe.viewmodel.state.StripeIdleState
import com.brarilia.brarilia.stripe.viewmodel.state.StripeViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles the values emitted by the flows observed by [PaymentFlowFragment];
 * [branch] tells which flow the value comes from.
 */
internal class CheckoutStateCollector2(private val branch: Int, private val fragment: PaymentFlowFragment) {
    /**
     * Each branch casts with "as" to a non-null type, so a value of another type, or null, throws
     * ClassCastException. Any branch number outside 0 to 7 falls through to the final else, which
     * expects a CheckoutState.
     */
    fun collect(value: Any?) {
        when (branch) {
            0 -> {
                // Branch 0 maps reservation and transaction lifecycle states to screens;
                // EmptyState2 subtypes not listed here are ignored.
                when (val state = value as EmptyState2) {
                    is TruckStopReservation -> {
                        fragment.render(ReservationDestination(state.truckStop, state.reservation))
                    }
                    is TruckStopReservationId -> {
                        // Only an id is known at this point, so the payment method screen is
                        // rendered with no transaction and not pending.
                        fragment.render(TransactionPaymentMethod(null, false))
                    }
                    is ReservationConfirmed -> {
                        // Subscribes only when a user id is present; the unsubscribe calls in the
                        // transaction-completed case and in the COMPLETED status of the final
                        // branch end this subscription.
                        state.userId?.let(fragment.pusherEvents::subscribe)
                        fragment.render(ReserveEvent(state.truckStop, state.reservation))
                    }
                    is TruckStopReservationCreated -> {
                        fragment.render(ReserveEvent(state.truckStop, state.reservation))
                    }
                    is TruckStopTransactionStarted -> {
                        fragment.render(TransactionDestination(state.transaction))
                    }
                    is TruckStopTransactionCompleted -> {
                        // Unsubscribes before rendering, so no further pusher events arrive for a
                        // transaction that has already finished.
                        fragment.pusherEvents.unsubscribe()
                        fragment.render(TransactionDestination(state.transaction))
                    }
                    is TruckStopTransactionPending -> {
                        fragment.render(
                                TransactionPaymentMethod(
                                        state.transaction,
                                        state.isPending
                                )
                        )
                    }
                    else -> Unit
                }
            }
            // Branch 1: idle shows the loading indicator and enabled hides it; an error first
            // hides the indicator, then passes the fragment and the message on.
            1 -> when (val state = value as DirectDebitState) {
                is DirectDebitIdleState -> fragment.showLoading()
                is DirectDebitEnabledState -> fragment.hideLoading()
                is ErrorState2 -> {
                    fragment.hideLoading()
                    androidx.media3.common.audio.c.R(fragment, state.message)
                }
            }
            // Branch 2 keeps the product list, its container and its progress indicator in step;
            // every case clears the adapter first, so products from an earlier emission never stay
            // on screen.
            2 -> {
                val state = value as SuccessState
                val productsLayout = fragment.binding.paymentMethodContainer.productsLayout
                val progressIndicator = productsLayout.progressIndicator
                val root = productsLayout.root
                // For example, loading gives an empty list with both container and indicator
                // shown, empty hides both, and loaded replaces the items, shows the container and
                // hides the indicator.
                when (state) {
                    is ProductsLoaded -> {
                        val adapter = fragment.adapter
                        adapter.items.clear()
                        adapter.items.addAll(state.products)
                        // The whole item list is replaced, so the entire list is redrawn rather
                        // than single rows.
                        adapter.notifyDataSetChanged()
                        root.setVisible()
                        progressIndicator.setGone()
                    }
                    // ProductsEmptyState and ProductsLoadingState are matched by equality rather
                    // than with "is", because they are used as single instances.
                    ProductsEmptyState -> {
                        val adapter = fragment.adapter
                        adapter.items.clear()
                        adapter.notifyDataSetChanged()
                        root.setGone()
                        progressIndicator.setGone()
                    }
                    ProductsLoadingState -> {
                        val adapter = fragment.adapter
                        adapter.items.clear()
                        adapter.notifyDataSetChanged()
                        progressIndicator.setVisible()
                        root.setVisible()
                    }
                }
            }
            // Branch 3 handles pusher events that carry a reservation id.
            3 -> with(fragment.checkoutViewModel) {
                value as ReservationIdentifiable

                // The pending job with this name is cancelled on every event, even when the event
                // turns out not to match the selected reservation.
                cancelJob("triggerFallbackReservationSync")

                // A sync starts only when the selected id is not blank and equals the event's id.
                // For example, selected "ab" with event "ab" syncs, while a blank selection or
                // event "cd" drops the event after the cancel above.
                selectedTruckStopId?.let { id ->
                    if (id.isNotBlank() && value.reservationId == id) {

                        // Runs on the IO dispatcher inside the view model's scope, so the sync
                        // does not block the main thread and is bound to the view model's lifetime
                        // rather than the fragment's.
                        viewModelScope.launch(Dispatchers.IO) {
                            syncReservation(id, value)
                        }
                    }
                }
            }
            4 -> {
                val state = value as StripeViewState
                // Stripe states only drive the progress overlay while the stub view state is
                // shown; in any other view state the payment container is hidden, whatever the
                // state is.
                if (fragment.viewState is CheckoutFragmentStub) {
                    val root = fragment.binding.paymentSelectionLayout.layStripeProgress.root
                    when (state) {
                        is PaymentMethodState -> root.setGone()
                        is StripeErrorState2 -> {
                            root.setGone()
                            androidx.media3.common.audio.c.P(root, state.message, 0)
                        }
                        is StripeIdleState -> root.setVisible()
                    }
                } else {
                    fragment.binding.paymentMethodContainer.layPaymentContainer.root.setGone()
                }
            }
            // Branch 5 replaces the payment method list; every other ReadyBaseState is ignored.
            5 -> when (val state = value as ReadyBaseState) {
                is PaymentMethodsLoaded -> {
                    val adapter = fragment.paymentMethodAdapter
                    adapter.items.clear()
                    adapter.items.addAll(state.paymentMethods)
                    adapter.notifyDataSetChanged()
                }
                else -> Unit
            }
            // Branch 6 fills the receipt adapter with the same methods, then applies the selected
            // method, if there is one, after the items have been replaced.
            6 -> when (val state = value as ReadyBaseState) {
                is PaymentMethodsLoaded -> {
                    val adapter = fragment.receiptAdapter
                    adapter.items.clear()
                    adapter.items.addAll(state.paymentMethods)
                    adapter.notifyDataSetChanged()

                    state.selectedMethod?.let(fragment.receiptAdapter::selectPaymentMethod)
                }
                else -> {
                    // For any other ReadyBaseState, the buy-fuel screen is re-rendered without a
                    // payment method. This happens only if a truck stop is selected and the
                    // previous screen was a BuyFuelEvent.
                    val truckStop = fragment.checkoutViewModel.selectedTruckStop
                    if (truckStop != null && fragment.previousViewState is BuyFuelEvent) {
                        fragment.render(BuyFuelEvent(truckStop, null))
                    }
                }
            }
            // Branch 7 reacts to payment method choices and truck stop updates. The result depends
            // on the current viewState and, on the stub, on previousViewState.
            7 -> when (val state = value as RedeemingBaseState) {
                is PaymentMethodSelected -> {
                    // A when takes the first matching case, so the stub, BuyFuelEvent and the
                    // transaction or retry screens are handled before the "!is
                    // TransactionDestination" case. Only a TransactionDestination reaches the
                    // final else.
                    when (fragment.viewState) {
                        is CheckoutFragmentStub -> {
                            val truckStop = fragment.checkoutViewModel.selectedTruckStop
                            if (truckStop != null) {
                                // Restores the previous screen with the new method. A previous
                                // BuyFuelEvent is rendered again with the method. A previous
                                // RetryPaymentEvent binds the method and re-renders the retry for
                                // lastTransaction, if it exists.
                                when (fragment.previousViewState) {
                                    is BuyFuelEvent -> fragment.render(BuyFuelEvent(truckStop, state.paymentMethod))
                                    is RetryPaymentEvent -> {
                                        fragment.bindPaymentMethod(paymentMethod = state.paymentMethod)

                                        fragment.lastTransaction?.let { transaction ->
                                            fragment.render(RetryPaymentEvent(transaction))
                                        }
                                    }
                                    else -> Unit
                                }
                            }
                        }
                        is BuyFuelEvent -> {
                            val method = state.paymentMethod

                            fragment.binding.run {
                                // The buy-fuel screen is already shown, so the method is selected
                                // in place instead of being re-rendered.
                                receiptDetailsLayout.loadingCheckoutReservationSection.setGone()

                                fragment.receiptAdapter.selectPaymentMethod(method)
                            }
                        }
                        is TransactionPaymentMethod, is RetryPaymentEvent -> with(fragment) {
                            bindPaymentMethod(state.paymentMethod)
                        }
                        // From any other screen except a TransactionDestination, this switches to
                        // the buy-fuel screen with the chosen method when a truck stop is
                        // selected.
                        !is TransactionDestination -> {
                            val method = state.paymentMethod

                            val truckStop = fragment.checkoutViewModel.selectedTruckStop

                            if (truckStop != null) {
                                fragment.render(BuyFuelEvent(truckStop, method))
                            }

                            // User credits are reloaded even when no truck stop is selected and
                            // nothing was rendered.
                            fragment.checkoutViewModel.loadUserCredits()
                        }
                        else -> Unit
                    }
                }
                is TruckStopUpdated -> {
                    when (fragment.viewState) {
                        is CheckoutFragmentStub -> {
                            val truckStop = fragment.checkoutViewModel.selectedTruckStop
                            if (truckStop != null) {
                                // Same restore as for a method selection, but the buy-fuel screen
                                // gets no method, and the retry screen is re-rendered without
                                // rebinding a method.
                                when (fragment.previousViewState) {
                                    is BuyFuelEvent -> fragment.render(BuyFuelEvent(truckStop, null))
                                    is RetryPaymentEvent -> {
                                        fragment.lastTransaction?.let { transaction ->
                                            fragment.render(RetryPaymentEvent(transaction))
                                        }
                                    }
                                    else -> Unit
                                }
                            }
                        }
                        is BuyFuelEvent -> {}
                        is RetryPaymentEvent, is TransactionPaymentMethod -> {
                            // Hides the add-payment view while keeping its layout space, and shows
                            // the add button instead.
                            fragment.binding.run {
                                layAddPaymentMethod.run {
                                    layAddPayMethodView.root.setInvisible()
                                    buttonAddPaymentMethod.setVisible()
                                }
                            }
                        }
                        else -> {
                            // An enabled truck stop renders the buy-fuel screen with the stop
                            // carried by the state, not the view model's selected stop; a disabled
                            // one shows the empty payment method screen.
                            if (state.enabled) {
                                fragment.run {
                                    binding.receiptDetailsLayout.loadingCheckoutReservationSection.setGone()

                                    render(BuyFuelEvent(state.truckStop, null))
                                }
                            }                        else {
                                fragment.render(EmptyPaymentMethod)
                            }
                        }
                    }
                }

            }
            else -> {
                // Final branch, used for any branch number other than 0 to 7; every reservation
                // state is logged at debug level before it is handled.
                val state = value as CheckoutState
                fragment.logger.debug("Reservation state: $state")

                when (state) {
                    is ReservationUpdated -> {
                        val user = state.userId
                        val truckStop = state.truckStop
                        val reservation = state.reservation

                        // Chooses the screen by payment status. PENDING gives ReserveEvent and
                        // INITIATING gives ReservationDestination, and both send a search query
                        // when the user is known. APPROVAL, FUELING and EXPIRED give the payment
                        // method screen, and any other status is ignored.
                        when (reservation.entity.easyPayStatus) {
                            BrariliaPayState.PENDING -> {
                                fragment.render(ReserveEvent(truckStop, reservation))

                                if (user != null) {
                                    fragment.sendSearchQuery(user)
                                }
                            }
                            BrariliaPayState.INITIATING -> {
                                fragment.render(ReservationDestination(truckStop, reservation))

                                if (user != null) {
                                    fragment.sendSearchQuery(user)
                                }
                            }
                            BrariliaPayState.COMPLETED -> {
                                fragment.pusherEvents.unsubscribe()
                                // If the completed reservation has no transaction, nothing is
                                // rendered, though the pusher subscription has already been
                                // closed.
                                reservation.transaction?.let { transaction ->
                                    fragment.render(TransactionDestination(transaction))
                                }
                            }
                            BrariliaPayState.APPROVAL,
                            BrariliaPayState.FUELING,
                            BrariliaPayState.EXPIRED -> {
                                // The transaction can be null here; the isActive flag of the state
                                // is passed on alongside it.
                                fragment.render(
                                        TransactionPaymentMethod(
                                                reservation.transaction,
                                                state.isActive
                                        )
                                )
                            }
                            else -> Unit
                        }
                    }
                    is AuthenticationRequired -> {
                        // Renders the authentication screen first, then sends the search query for
                        // the state's user.
                        fragment.render(AuthenticationDestination(state.content))
                        fragment.sendSearchQuery(state.userId)
                    }
                    else -> Unit
                }
            }
        }
    }
}
