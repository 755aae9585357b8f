/*
 * Callback contract reporting that a payment method was selected or removed.
 */
package com.brarilia.brarilia.payment.fragment;

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel;

public interface PaymentMethodListener {

    void onMethodSelected(PaymentMethodUiModel method);

    void onMethodRemoved(PaymentMethodUiModel method);
}
