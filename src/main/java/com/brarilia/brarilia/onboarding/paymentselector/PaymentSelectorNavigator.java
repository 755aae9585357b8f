/*
 * Declares an empty interface that requires no methods of implementers.
 */
package com.brarilia.brarilia.onboarding.paymentselector;

public interface PaymentSelectorNavigator {}
