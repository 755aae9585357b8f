package com.brarilia.brarilia.checkout.adapter.model;

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel;

/**
 * Common base for the checkout payment-method list entries. It holds the wrapped payment method
 * plus mutable enabled and selected flags.
 */
public abstract class PaymentMethodItem {
    public static final PaymentMethodItemFactory Companion = PaymentMethodItemFactory.INSTANCE;
    public final PaymentMethodUiModel paymentMethod;
    public boolean enabled;
    public boolean selected;

    public PaymentMethodItem(PaymentMethodUiModel paymentMethodUiModel) {
        this.paymentMethod = paymentMethodUiModel;
        // Every new item starts enabled and unselected.
        this.enabled = true;
        this.selected = false;
    }
}
