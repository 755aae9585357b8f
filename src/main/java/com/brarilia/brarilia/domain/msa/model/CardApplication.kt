/*
 * Card application record in which only id is required.
 */
package com.brarilia.brarilia.domain.msa.model

data class CardApplication(
    val id: Int,
    val status: String?=null,
    val establishedBusinessEntity: Boolean? = null,
    val creditInterestType: String? = null,
    val createdAt: String? = null,
    val previousDeniedCardApplicationId: Int? = null,
    val productType: String? = null,
    val collaborativeUnderwriting: Boolean? = null,
) {
    /**
     * True only for the exact lowercase value "spend_card"; a null productType gives false.
     */
    val isSpendCardApplication get() = productType == "spend_card"
}
