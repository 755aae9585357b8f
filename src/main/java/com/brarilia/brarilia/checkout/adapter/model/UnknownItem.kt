/*
 * List item for a payment method whose type has no dedicated item of its own.
 */
package com.brarilia.brarilia.checkout.adapter.model

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

class UnknownItem(val account: PaymentMethodUiModel.Unknown) : PaymentMethodItem(account)
