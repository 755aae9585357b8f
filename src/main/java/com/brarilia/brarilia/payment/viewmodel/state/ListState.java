/*
 * Empty abstract base of ItemsState; it declares no members itself.
 */
package com.brarilia.brarilia.payment.viewmodel.state;

public abstract class ListState {
}
