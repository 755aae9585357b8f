/*
 * Builds a GetRecommendationsAvailabilityUseCase for Koin, handing it one parameters repository
 * resolved from the scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.recommendations.usecase.GetRecommendationsAvailabilityUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetRecommendationsAvailabilityFactory : Function2<Scope, DefinitionParameters, GetRecommendationsAvailabilityUseCase> {

    /**
     * The lookup is qualified by the default implementation class, so only a definition registered
     * under that exact qualifier can satisfy it.
     */
    override operator fun invoke(
        scope: Scope,
        parameterHolder: DefinitionParameters,
    ): GetRecommendationsAvailabilityUseCase =
        GetRecommendationsAvailabilityUseCase(
            scope.get<ParametersRepository>(qualifier = TypeQualifier(DefaultParametersRepository::class), parameters = null),
        )
}
