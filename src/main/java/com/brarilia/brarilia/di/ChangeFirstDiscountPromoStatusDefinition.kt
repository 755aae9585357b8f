/*
 * Supplies a Koin definition function that builds the use case for changing the first-discount
 * promo status. The use case is wired to a promotions repository taken from the scope passed to
 * invoke.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.promotions.DefaultPromotionsRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.promotions.repository.PromotionsRepository
import com.brarilia.brarilia.domain.promotions.usecase.ChangeFirstDiscountPromoStatusUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object ChangeFirstDiscountPromoStatusDefinition : (Scope, DefinitionParameters) -> SimpleUseCase<Boolean> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<Boolean> {
        // Looks up PromotionsRepository under the DefaultPromotionsRepository type qualifier, so
        // an unqualified binding would not match and Koin throws if no such binding exists.
        val promotionsRepository: PromotionsRepository = scope.get(TypeQualifier(DefaultPromotionsRepository::class))
        return ChangeFirstDiscountPromoStatusUseCase(promotionsRepository)
    }
}
