/*
 * Models the list entry for adding a new payment method. It wraps no payment method of its own,
 * and it compares and hashes on the bankAccountOnly flag alone, ignoring the inherited enabled and
 * selected flags.
 */
package com.brarilia.brarilia.checkout.adapter.model;

public final class AddPayment extends PaymentMethodItem {
    public final boolean bankAccountOnly;

    public AddPayment(boolean bankAccountOnly) {
        // Passes null as the payment method, so anything reading paymentMethod from this item gets
        // null.
        super(null);
        this.bankAccountOnly = bankAccountOnly;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddPayment)) {
            return false;
        }
        AddPayment addPayment = (AddPayment) obj;
        if (this.bankAccountOnly != addPayment.bankAccountOnly) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.bankAccountOnly);
    }

    @Override
    public final String toString() {
        return "AddPayment(bankAccountOnly=" + this.bankAccountOnly + ")";
    }
}
