/*
 * Lists the two kinds of input a promotion can ask for.
 */
package com.brarilia.brarilia.domain.promotions.entity

enum class PromoInputType {
    EMAIL,
    PHONE
}
