/*
 * Supplies the checkout-on-mini-details experiment variant as a successful result. As written,
 * getResult returns Control on every call, so callers always receive the
 * hide-checkout-on-mini-details variant.
 */
package com.brarilia.brarilia.domain.experiments.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.entity.CheckoutOnMiniDetailsVariantEntity
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository

class GetFuelCheckoutOnMiniDetailsVariantUseCase(
    private val experimentsRepository: ExperimentsRepository,
) : SimpleUseCase<CheckoutOnMiniDetailsVariantEntity> {
    override suspend fun getResult(): Result<CheckoutOnMiniDetailsVariantEntity> {
        return Result.Success(CheckoutOnMiniDetailsVariantEntity.Control)
    }
}
