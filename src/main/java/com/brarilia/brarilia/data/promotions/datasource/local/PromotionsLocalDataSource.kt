/*
 * Contract for reading and setting the first-discount-applied flag, with each call returning a
 * Result.
 */
package com.brarilia.brarilia.data.promotions.datasource.local

import com.brarilia.brarilia.domain.base.Result

interface PromotionsLocalDataSource {

    suspend fun hasAppliedFirstDiscount(): Result<Boolean>

    suspend fun setFirstDiscountApplied(): Result<Boolean>
}
