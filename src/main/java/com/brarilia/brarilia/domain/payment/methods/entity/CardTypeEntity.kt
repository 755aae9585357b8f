/*
 * Card types that Gson maps from lowercase JSON names.
 */
package com.brarilia.brarilia.domain.payment.methods.entity

import com.google.gson.annotations.SerializedName

enum class CardTypeEntity {
    @SerializedName("credit")
    CREDIT,

    @SerializedName("debit")
    DEBIT,

    @SerializedName("prepaid")
    PREPAID,

    /**
     * UNKNOWN has no annotation, so Gson uses its constant name for it.
     */
    UNKNOWN
}
