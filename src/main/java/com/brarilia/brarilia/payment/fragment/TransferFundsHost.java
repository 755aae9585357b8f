/*
 * Empty interface serving as the type of CashOutConfirmationFragment's listener field.
 */
package com.brarilia.brarilia.payment.fragment;

public interface TransferFundsHost {
}
