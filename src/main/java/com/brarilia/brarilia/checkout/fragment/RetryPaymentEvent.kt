/*
 * Event wrapping the transaction to retry. Its v override always returns
 * CheckoutAction.RETRY_PAYMENT.
 */
package com.brarilia.brarilia.checkout.fragment

import com.facebook.appevents.h
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.checkout.viewmodel.CheckoutAction

class RetryPaymentEvent(val transaction: TransactionUiModel) : h() {
    override fun v(): CheckoutAction =
        CheckoutAction.RETRY_PAYMENT
}
