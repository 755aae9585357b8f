/*
 * Pairs a card with its purchase lock verification: timestamps, verifier and method.
 */
package com.brarilia.brarilia.domain.card.entity

data class CreatePurchaseLockEntity(val card: CardEntity, val cardId: String, val verifiedAt: String?,
                                    val expiresAt: String?, val verifiedBy: String, val verificationMethod: String)
