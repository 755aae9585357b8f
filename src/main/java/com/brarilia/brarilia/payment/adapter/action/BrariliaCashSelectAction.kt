/*
 * Event carrying a BrariliaCash model, typed as a SetDefaultPaymentMethodAction for listeners to
 * handle.
 */
package com.brarilia.brarilia.payment.adapter.action

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

class BrariliaCashSelectAction(val account: PaymentMethodUiModel.BrariliaCash) :
    SetDefaultPaymentMethodAction()
