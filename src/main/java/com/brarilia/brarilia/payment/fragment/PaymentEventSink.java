package com.brarilia.brarilia.payment.fragment;

/**
 * Empty interface declaring no methods, so implementing it needs nothing.
 */
public interface PaymentEventSink {
}
