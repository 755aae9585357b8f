/*
 * Empty class used as the type of CashOutConfirmationFragment.Companion.
 */
package com.brarilia.brarilia.payment.fragment;

public final class TransferFundsCompanion {
}
