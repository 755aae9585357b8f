package com.brarilia.brarilia.checkout.adapter.model

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

/**
 * Keeps the account typed as BrariliaCash alongside the base item.
 */
class BrariliaCashItem(val account: PaymentMethodUiModel.BrariliaCash) : PaymentMethodItem(account)
