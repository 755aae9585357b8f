/*
 * Empty abstract class declaring no fields or methods.
 */
package com.brarilia.brarilia.payment.viewmodel.state;

public abstract class PaymentUiState {
}
