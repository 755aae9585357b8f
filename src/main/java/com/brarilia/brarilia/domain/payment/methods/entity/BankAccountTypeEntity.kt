package com.brarilia.brarilia.domain.payment.methods.entity

import com.google.gson.annotations.SerializedName

/**
 * No fallback constant, so Gson reads an unlisted type string as null.
 */
enum class BankAccountTypeEntity {
    @SerializedName("instant")
    INSTANT,

    @SerializedName("automated_micro_deposits")
    AUTOMATED_MICRO_DEPOSITS,

    @SerializedName("same_day_micro_deposits")
    SAME_DAY_MICRO_DEPOSITS
}
