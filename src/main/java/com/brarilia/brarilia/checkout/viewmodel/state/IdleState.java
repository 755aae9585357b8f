/*
 * Stateless CheckoutState shared through INSTANCE, whose toString gives its simple class name.
 */
package com.brarilia.brarilia.checkout.viewmodel.state;

public final class IdleState extends CheckoutState {
    public static final IdleState INSTANCE = new IdleState();
}
