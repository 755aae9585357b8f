/*
 * Routes a payment-method row action to the section's options dialog, with kind choosing which
 * action type the listener expects. PaymentSectionList.setup builds one instance per adapter
 * listener: 0 for cards, 1 for fleet pay, 2 for Google Pay and 3 for Brarilia Cash.
 */
package com.brarilia.brarilia.payment.viewsection

import com.brarilia.brarilia.payment.adapter.action.CardSelectAction
import com.brarilia.brarilia.payment.adapter.action.SetDefaultPaymentMethodAction
import com.brarilia.brarilia.payment.adapter.action.BrariliaCashSelectAction
import com.brarilia.brarilia.payment.adapter.action.PaymentMethodEditAction
import com.brarilia.brarilia.payment.adapter.action.PaymentMethodSelectAction
import com.brarilia.brarilia.payment.adapter.action.SelectPaymentMethodAction
import com.brarilia.brarilia.payment.adapter.action.EditPaymentMethodAction
import com.brarilia.brarilia.payment.adapter.action.VerifyBankAccountAction
import kotlin.NoWhenBranchMatchedException

class PaymentMethodListener(
    private val section: PaymentSectionList,
    private val kind: Int
) : Function1<Any, Unit> {

    /**
     * Each branch casts action first, so a value of another type throws ClassCastException; kinds
     * 0, 1 and the default then throw NoWhenBranchMatchedException for any unexpected subtype,
     * while kind 2 ignores it without a message.
     */
    override fun invoke(action: Any) {
        // Any kind other than 0, 1 or 2, such as the 3 used for Brarilia Cash, falls to the else
        // branch.
        when (kind) {
            0 -> when (val typedAction = action as VerifyBankAccountAction) {
                is CardSelectAction -> section.showPaymentOptions(typedAction.account)
                else -> throw NoWhenBranchMatchedException()
            }

            1 -> when (val typedAction = action as SelectPaymentMethodAction) {
                is PaymentMethodSelectAction -> section.showPaymentOptions(typedAction.paymentMethodUiModel)
                else -> throw NoWhenBranchMatchedException()
            }

            2 -> {
                val typedAction = action as EditPaymentMethodAction
                if (typedAction is PaymentMethodEditAction) {
                    section.showPaymentOptions(typedAction.paymentMethodUiModel)
                }
            }

            else -> when (val typedAction = action as SetDefaultPaymentMethodAction) {
                is BrariliaCashSelectAction -> section.showPaymentOptions(typedAction.account)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
