/*
 * Carries loaded payment method type items as a PaymentMethodBase state.
 */
package com.brarilia.brarilia.payment.model

import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodTypeItemModel

class PaymentMethodListUiModel(val paymentMethods: List<PaymentMethodTypeItemModel>) : PaymentMethodBase()
