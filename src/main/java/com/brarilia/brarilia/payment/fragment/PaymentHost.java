package com.brarilia.brarilia.payment.fragment;

/**
 * What BankAccountWarningDialog reports back: reconnect an expired bank link, or upload a void
 * check for a bank account waiting on manual verification.
 */
public interface PaymentHost {
    void onExpiredBankAccountConfirmed(String itemId);

    void onUploadVoidCheck(String itemId);
}
