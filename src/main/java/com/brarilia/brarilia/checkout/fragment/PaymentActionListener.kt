/*
 * Handles one kind of checkout event, picked by the integer code fixed at construction, and acts
 * on the fragment it was built with. Codes 1–5 choose a payment method straight away. Codes 7, 9,
 * 10 and 11 choose it only if it is primary; otherwise they open a dialog asking to make it
 * primary. Other codes resume collecting payment items, launch a settings request, reload the
 * default method, start adding or linking a bank account, configure the payment sheet, or handle a
 * link error. Code 13 and the fallback branch share the fragment's checkoutState: one sets it
 * before linking, the other reads it and then clears it.
 */
package com.brarilia.brarilia.checkout.fragment

import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.checkout.adapter.actions.BankAccountAction
import com.brarilia.brarilia.checkout.adapter.actions.CardAction
import com.brarilia.brarilia.checkout.adapter.actions.CardCheckoutAction
import com.brarilia.brarilia.checkout.adapter.actions.CarouselAction
import com.brarilia.brarilia.checkout.adapter.actions.CheckoutAction
import com.brarilia.brarilia.checkout.adapter.actions.FleetPayAction
import com.brarilia.brarilia.checkout.adapter.actions.FleetPayCheckoutAction
import com.brarilia.brarilia.checkout.adapter.actions.GooglePayAction
import com.brarilia.brarilia.checkout.adapter.actions.GooglePayCheckoutAction
import com.brarilia.brarilia.checkout.adapter.actions.LinkAction
import com.brarilia.brarilia.checkout.adapter.actions.BrariliaCashAction
import com.brarilia.brarilia.checkout.adapter.actions.BrariliaCashCheckoutAction
import com.brarilia.brarilia.checkout.adapter.actions.PaymentMethodSelectAction
import com.brarilia.brarilia.checkout.adapter.actions.PaymentSheetAction
import com.brarilia.brarilia.checkout.event.PaymentMethodChangedEvent
import com.brarilia.brarilia.payment.fragment.PrimaryPaymentMethodDialog
import com.brarilia.brarilia.payment.model.PaymentItem
import com.brarilia.brarilia.payment.model.SaveOption
import com.brarilia.brarilia.stripe.extension.configurePaymentSheet
import com.brarilia.brarilia.verification.event.VerificationSuccessEvent
import com.pelleza.link.result.LinkError
import kotlinx.coroutines.launch

/**
 * The value passed to invoke must be of the type its branch casts to, or the cast throws
 * ClassCastException.
 */
class PaymentActionListener(
    private val actionType: Int,
    private val fragment: PaymentFlowFragment
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (this.actionType) {
            0 -> {
                // Only the type is checked; nothing from the event is read.
                it as VerificationSuccessEvent

                with(fragment) {
                    // Collection runs in the fragment's lifecycleScope, so it ends when the
                    // fragment is destroyed.
                    lifecycleScope.launch { collectPaymentItemState() }
                }
            }

            1 -> {
                with(fragment) {
                    val action = it as CheckoutAction
                    // Any other CheckoutAction subtype is ignored, and the same pattern holds in
                    // codes 2–5.
                    if (action is BankAccountAction) {
                        checkoutViewModel.onPaymentMethodChosen(action.account.entity)
                    }
                }
            }

            2 -> {
                with(fragment) {
                    val action = it as CardCheckoutAction
                    if (action is CardAction) {
                        checkoutViewModel.onPaymentMethodChosen(action.card.entity)
                    }
                }
            }

            3 -> {
                with(fragment) {
                    val action = it as BrariliaCashCheckoutAction
                    if (action is BrariliaCashAction) {
                        checkoutViewModel.onPaymentMethodChosen(action.brariliaCash.entity)
                    }
                }
            }

            4 -> {
                with(fragment) {
                    val action = it as FleetPayCheckoutAction
                    if (action is FleetPayAction) {
                        checkoutViewModel.onPaymentMethodChosen(action.fleetPay.entity)
                    }
                }
            }

            5 -> {
                with(fragment) {
                    val action = it as GooglePayCheckoutAction
                    if (action is GooglePayAction) {
                        checkoutViewModel.onPaymentMethodChosen(action.googlePay.entity)
                    }
                }
            }

            6 -> {
                with(fragment) {
                    (it as IntentSenderRequest?)
                        ?.let { locationSettingLauncher.launch(it, null) }
                }
            }

            7 -> with(fragment) {
                val action = it as CheckoutAction
                if (action is BankAccountAction) {
                    val pm = action.account.entity

                    // A primary method is chosen at once. Otherwise this branch chooses nothing
                    // and only shows the make-primary dialog under a fixed tag.
                    if (pm.isPrimary) {
                        checkoutViewModel.onPaymentMethodChosen(pm)
                    } else {
                        PrimaryPaymentMethodDialog
                            .newInstance(action.account)
                            .show(childFragmentManager, "MakePrimaryPaymentMethod")
                    }
                }
            }

            8 -> with(fragment) {
                it as PaymentMethodChangedEvent

                // The event's fields are unused; any change triggers a full reload of the default
                // method.
                checkoutViewModel.loadDefaultPaymentMethod()
            }

            9 -> with(fragment) {
                val action = it as CardCheckoutAction
                if (action is CardAction) {
                    val pm = action.card.entity

                    if (pm.isPrimary) {
                        checkoutViewModel.onPaymentMethodChosen(pm)
                    } else {
                        PrimaryPaymentMethodDialog
                            .newInstance(action.card)
                            .show(childFragmentManager, "MakePrimaryPaymentMethod")
                    }
                }
            }

            10 -> with(fragment) {
                it as PaymentMethodSelectAction

                val pm = it.paymentMethod

                if (pm.isPrimary) {
                    checkoutViewModel.onPaymentMethodChosen(pm.entity)
                } else {
                    PrimaryPaymentMethodDialog
                        .newInstance(pm)
                        .show(childFragmentManager, "MakePrimaryPaymentMethod")
                }
            }

            11 -> with(fragment) {
                val action = it as GooglePayCheckoutAction
                if (action is GooglePayAction) {
                    val pm = action.googlePay

                    if (pm.isPrimary) {
                        checkoutViewModel.onPaymentMethodChosen(pm.entity)
                    } else {
                        PrimaryPaymentMethodDialog
                            .newInstance(pm)
                            .show(childFragmentManager, "MakePrimaryPaymentMethod")
                    }
                }
            }

            12 -> with(fragment) {
                it as CarouselAction

                if (it is CarouselAction) {
                    // The add-bank-account screen opens only if the fragment has a host activity,
                    // but the event is tracked either way.
                    analytics.track(GenericEvent())

                    hostActivity?.showAddBankAccount()
                }
            }

            13 -> with(fragment) {
                it as LinkAction

                if (it is LinkAction) {
                    analytics.track(
                        GenericEvent(AnalyticEvent.TapAddBankAccount.Source.CheckoutItem)
                    )

                    // This state is read and reset by the fallback branch when a link error or
                    // result arrives.
                    checkoutState = SaveOption

                    checkoutViewModel.linkBankAccount()
                }
            }

            14 -> with(fragment) {
                when (it as PaymentSheetAction) {
                    is PaymentSheetAction -> {
                        // The context is null while the fragment is detached. In that case, or
                        // when paymentSheet is null, nothing is configured.
                        val context = context
                        if (context != null) {
                            paymentSheet?.configurePaymentSheet(context)
                        }
                    }
                }
            }

            else -> with(fragment) {
                // A null value means there is no error. The state is still cleared below.
                it as LinkError?

                val checkoutState = checkoutState

                // The item is marked "failed" by its itemId only when the saved state is a
                // selected PaymentItem and an error is present.
                if (checkoutState != null && checkoutState is PaymentItem) {
                    if (checkoutState.selected && it != null) {
                        checkoutViewModel.updateLinkedBankAccount(
                            checkoutState.itemId,
                            "failed"
                        )
                    }
                }

                // Cleared on every path, so a later result can't act on stale state.
                this.checkoutState = null
            }
        }
    }
}
