package com.brarilia.brarilia.payment.fragment;

/**
 * Declares no methods to implement.
 */
public interface PaymentHost {
}
