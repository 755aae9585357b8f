/*
 * Marks the first discount as applied by calling the promotions repository and passing its Result
 * back unchanged, with no checks or retries of its own.
 */
package com.brarilia.brarilia.domain.promotions.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.promotions.repository.PromotionsRepository

class ChangeFirstDiscountPromoStatusUseCase(
        private val promotionsRepository: PromotionsRepository
) : SimpleUseCase<Boolean> {

    override suspend fun getResult(): Result<Boolean> {
        return promotionsRepository.setFirstDiscountApplied()
    }

}
