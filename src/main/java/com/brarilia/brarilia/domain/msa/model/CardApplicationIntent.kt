/*
 * Serialized card application intent; product_intent defaults to a one-item list.
 */
package com.brarilia.brarilia.domain.msa.model

import com.google.gson.annotations.SerializedName

data class CardApplicationIntent(
    @SerializedName("product_intent") var productIntent: List<String> = listOf("spend")
)
