/*
 * Pairs a transaction with a selected flag, both fixed at construction. Unlike EmptyPaymentMethod,
 * it declares no equals or hashCode of its own.
 */
package com.brarilia.brarilia.checkout.fragment;

import com.brarilia.brarilia.checkout.model.TransactionUiModel;

public final class TransactionPaymentMethod extends com.facebook.appevents.h {
    public final boolean isSelected;
    public final TransactionUiModel transaction;

    public TransactionPaymentMethod(TransactionUiModel transactionUiModel, boolean isSelected) {
        this.transaction = transactionUiModel;
        this.isSelected = isSelected;
    }

}
