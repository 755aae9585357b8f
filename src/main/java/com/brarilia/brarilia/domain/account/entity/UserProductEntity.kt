/*
 * Describes a user's product by type and owner, both nullable, and reports whether its type is the
 * spend product.
 */
package com.brarilia.brarilia.domain.account.entity

private const val SPEND_TYPE = "spend"

data class UserProductEntity (
    val productType: String?,
    val ownerType: String?
) {
    fun isSpendAccountProduct(): Boolean = productType == SPEND_TYPE
}
