/*
 * Serves PromotionsRepository by forwarding both first-discount calls to PromotionsLocalDataSource
 * and returning its Results unchanged, adding no caching, mapping or remote lookup of its own.
 */
package com.brarilia.brarilia.data.promotions

import com.brarilia.brarilia.data.promotions.datasource.local.PromotionsLocalDataSource
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.promotions.repository.PromotionsRepository

class DefaultPromotionsRepository(
    private val promotionsLocalDataSource: PromotionsLocalDataSource
) : PromotionsRepository {

    override suspend fun hasAppliedFirstDiscount(): Result<Boolean> {
        return promotionsLocalDataSource.hasAppliedFirstDiscount()
    }

    override suspend fun setFirstDiscountApplied(): Result<Boolean> {
        return promotionsLocalDataSource.setFirstDiscountApplied()
    }
}
