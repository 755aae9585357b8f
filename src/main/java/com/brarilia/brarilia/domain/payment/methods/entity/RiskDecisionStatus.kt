/*
 * Gson maps the lowercase JSON strings pending, accepted and rejected onto these states.
 */
package com.brarilia.brarilia.domain.payment.methods.entity

import com.google.gson.annotations.SerializedName

enum class RiskDecisionStatus {
    @SerializedName("pending")
    PENDING,

    @SerializedName("accepted")
    ACCEPTED,

    @SerializedName("rejected")
    REJECTED
}
