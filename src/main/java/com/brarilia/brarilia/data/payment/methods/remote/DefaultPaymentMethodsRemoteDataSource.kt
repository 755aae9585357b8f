package com.brarilia.brarilia.data.payment.methods.remote

private const val CHARGE_STATEMENT_TYPE = "charge"
private const val DEPOSIT_STATEMENT_TYPE = "deposit"
/**
 * Context values; getAll takes its context as a plain string.
 */
private const val PAYMENT_METHOD_CONTEXT_CHECKOUT = "checkout"
private const val PAYMENT_METHOD_CONTEXT_WALLET = "wallet"
