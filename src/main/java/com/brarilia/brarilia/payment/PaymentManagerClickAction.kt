package com.brarilia.brarilia.payment

import com.brarilia.brarilia.payment.fragment.AddPaymentMethodFragment

/**
 * The payment manager's add button (kind 4, the only one its sections take): opens the sheet that
 * adds a card or links a bank account.
 */
class PaymentManagerClickAction(
    private val activity: PaymentManagerActivity,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        AddPaymentMethodFragment().show(activity.supportFragmentManager, AddPaymentMethodFragment::class.java.simpleName)
    }
}
