/*
 * Empty final class with no fields, methods or behaviour.
 */
package com.brarilia.brarilia.payment.model;

public final class PaymentModelHelper {
}
