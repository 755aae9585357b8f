/*
 * Final class with no fields or methods, so it carries no state or behavior.
 */
package com.brarilia.brarilia.checkout.model;

public final class CheckoutUtils {
}
