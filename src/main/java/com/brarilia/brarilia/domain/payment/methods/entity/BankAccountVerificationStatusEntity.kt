/*
 * Verification states of a bank account, each serialized by Gson as the lowercase name in its
 * @SerializedName annotation.
 */
package com.brarilia.brarilia.domain.payment.methods.entity

import com.google.gson.annotations.SerializedName

enum class BankAccountVerificationStatusEntity {
    @SerializedName("initiated")
    INITIATED,

    @SerializedName("pending")
    PENDING,

    @SerializedName("verified")
    VERIFIED,

    @SerializedName("failed")
    FAILED,

    @SerializedName("revoked")
    REVOKED
}
