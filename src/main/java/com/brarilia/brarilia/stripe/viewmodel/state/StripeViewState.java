/*
 * Empty abstract base type with no members; subclasses carry any view data.
 */
package com.brarilia.brarilia.stripe.viewmodel.state;

public abstract class StripeViewState {
}
