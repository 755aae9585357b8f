/*
 * A marker interface with no methods, so implementing it requires nothing.
 */
package com.brarilia.brarilia.checkout.fragment;

public interface CheckoutFragmentListener {
}
