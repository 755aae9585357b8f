/*
 * Action carrying a GooglePay payment method model under the name item.
 */
package com.brarilia.brarilia.checkout.adapter.actions

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

class GooglePayAction(val item: PaymentMethodUiModel.GooglePay) : GooglePayCheckoutAction()
