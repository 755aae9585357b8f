/*
 * Declares an empty final class with no members or behavior.
 */
package com.brarilia.brarilia.onboarding.paymentselector;

public final class PaymentSelectorDefaults {}
