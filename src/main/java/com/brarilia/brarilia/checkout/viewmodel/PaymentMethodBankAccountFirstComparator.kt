/*
 * Sorts payment methods so bank accounts come before all other kinds.
 */
package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.checkout.adapter.model.PaymentMethodModel

import java.util.Comparator

class PaymentMethodBankAccountFirstComparator : Comparator<PaymentMethodModel> {
    override fun compare(o1: PaymentMethodModel, o2: PaymentMethodModel): Int {
        // Arguments are swapped and false sorts below true. Bank account vs card gives
        // compareValues(false, true), which is negative, so the bank account goes first; two of
        // the same kind give 0.
        return compareValues(o2 is PaymentMethodModel.BankAccount, o1 is PaymentMethodModel.BankAccount)
    }
}
