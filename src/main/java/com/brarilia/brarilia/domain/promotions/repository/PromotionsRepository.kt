/*
 * Reads and sets whether the first discount was applied, each wrapped in Result.
 */
package com.brarilia.brarilia.domain.promotions.repository

import com.brarilia.brarilia.domain.base.Result

interface PromotionsRepository {
    suspend fun hasAppliedFirstDiscount(): Result<Boolean>
    suspend fun setFirstDiscountApplied(): Result<Boolean>
}
