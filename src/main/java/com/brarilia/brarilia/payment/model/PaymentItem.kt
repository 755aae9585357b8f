/*
 * Pairs a payment item id with a selected flag.
 */
package com.brarilia.brarilia.payment.model

class PaymentItem(
    val itemId: String = "",
    val selected: Boolean = false
) : com.facebook.appevents.o()
