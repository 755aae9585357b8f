/*
 * Supplies a Koin definition function for the use case yielding a FirstPurchasePromotionEntity,
 * combining the promotions, parameters and session repositories resolved from the scope. Each
 * lookup asks for the interface type together with a type qualifier naming its Default class, so
 * it matches only a binding registered under that qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.promotions.DefaultPromotionsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.promotions.entity.FirstPurchasePromotionEntity
import com.brarilia.brarilia.domain.promotions.repository.PromotionsRepository
import com.brarilia.brarilia.domain.promotions.usecase.GetFirstPurchasePromotionUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetFirstPurchasePromotionDefinition : (Scope, DefinitionParameters) -> SimpleUseCase<FirstPurchasePromotionEntity> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<FirstPurchasePromotionEntity> {
        val promotionsRepository: PromotionsRepository = scope.get(TypeQualifier(DefaultPromotionsRepository::class))
        val parametersRepository: ParametersRepository = scope.get(TypeQualifier(DefaultParametersRepository::class))
        val sessionRepository: SessionRepository = scope.get(TypeQualifier(DefaultSessionRepository::class))
        // Arguments are passed in the same order they were resolved: promotions, then parameters,
        // then session.
        return GetFirstPurchasePromotionUseCase(promotionsRepository, parametersRepository, sessionRepository)
    }
}
