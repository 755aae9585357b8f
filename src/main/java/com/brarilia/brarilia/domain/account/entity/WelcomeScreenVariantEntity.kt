/*
 * Pairs a text resource with an image resource for one welcome screen variant, identified by its
 * text alone.
 */
package com.brarilia.brarilia.domain.account.entity

open class WelcomeScreenVariantEntity (
    val text: Int,
    val image: Int
) {
    /**
     * Only text is compared, so two variants with the same text but different images count as
     * equal; hashCode also uses text alone, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean = other is WelcomeScreenVariantEntity && other.text == text

    override fun hashCode(): Int {
        var result = text
        result = 31 * result
        return result
    }

    override fun toString(): String = "$text"
}
