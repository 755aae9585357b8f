package com.brarilia.brarilia.payment.adapter;

/**
 * Declares no members and cannot be extended, being final.
 */
public final class PaymentAdapterHelper {
}
