/*
 * Empty abstract base of BooleanState and CarrierAccountState, declaring no members.
 */
package com.brarilia.brarilia.payment.viewmodel.state;

public abstract class PaymentState {
}
