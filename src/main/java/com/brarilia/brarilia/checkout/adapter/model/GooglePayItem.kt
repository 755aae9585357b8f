/*
 * List item for a GooglePay method that exposes its model as item.
 */
package com.brarilia.brarilia.checkout.adapter.model

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

class GooglePayItem(val item: PaymentMethodUiModel.GooglePay) : PaymentMethodItem(item)
