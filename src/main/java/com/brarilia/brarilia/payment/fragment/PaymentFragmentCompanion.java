package com.brarilia.brarilia.payment.fragment;

/**
 * Empty class used as the type of PaymentMethodOptionsFragment.Companion.
 */
public final class PaymentFragmentCompanion {
}
