/*
 * Lists the payment method kinds, each mapped by Gson to a lowercase wire name, and turns each
 * kind into a source name.
 */
package com.brarilia.brarilia.domain.payment.methods.entity

import com.google.gson.annotations.SerializedName

enum class PaymentMethodType {
    @SerializedName("card")
    CARD,

    @SerializedName("bank_account")
    BANK_ACCOUNT,

    @SerializedName("brarilia_cash")
    BRARILIA_CASH,

    @SerializedName("brarilia_card")
    BRARILIA_CARD,

    @SerializedName("spend_card")
    SPEND_CARD,

    @SerializedName("google_pay")
    GOOGLE_PAY,

    UNKNOWN;

    /**
     * Only BRARILIA_CASH and BANK_ACCOUNT get their own name; every other kind, including UNKNOWN,
     * yields "stripe".
     */
    fun sourceName(): String {
        return when (this) {
            BRARILIA_CASH -> "brarilia_cash"
            BANK_ACCOUNT -> "direct_debit"
            else -> "stripe"
        }
    }
}
