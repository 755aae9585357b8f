/*
 * A ReadyBaseState subtype carrying a list of payment method items and a selected method;
 * selectedMethod is nullable, so readers must handle its absence.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.checkout.adapter.model.PaymentMethodItem

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

internal class PaymentMethodsLoaded(
    val paymentMethods: List<PaymentMethodItem>,
    val selectedMethod: PaymentMethodUiModel?
): ReadyBaseState()
