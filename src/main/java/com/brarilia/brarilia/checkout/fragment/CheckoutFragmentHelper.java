/*
 * An empty final class that declares no state and no behavior.
 */
package com.brarilia.brarilia.checkout.fragment;

public final class CheckoutFragmentHelper {
}
