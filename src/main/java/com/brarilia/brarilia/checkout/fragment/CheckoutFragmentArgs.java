/*
 * An empty final class that declares no fields, methods or explicit constructors.
 */
package com.brarilia.brarilia.checkout.fragment;

public final class CheckoutFragmentArgs {
}
