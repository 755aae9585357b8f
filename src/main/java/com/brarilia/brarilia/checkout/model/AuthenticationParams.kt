/*
 * Pairs a payment token with a client secret as one immutable value.
 */
package com.brarilia.brarilia.checkout.model

data class AuthenticationParams(val paymentToken: String, val clientSecret: String)
