/*
 * Empty abstract class declaring no fields or methods.
 */
package com.brarilia.brarilia.payment.model;

public abstract class PaymentMethodBase {
}
