/*
 * Generic Action over PaymentMethodUiModel that carries one payment method model of any subtype.
 */
package com.brarilia.brarilia.checkout.adapter.actions

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

class PaymentMethodSelectAction(val account: PaymentMethodUiModel) : Action<PaymentMethodUiModel>
