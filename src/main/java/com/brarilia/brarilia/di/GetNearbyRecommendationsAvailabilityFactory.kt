/*
 * Builds a GetNearbyRecommendationsAvailabilityUseCase for Koin around a single parameters
 * repository taken from the scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.recommendations.usecase.GetNearbyRecommendationsAvailabilityUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetNearbyRecommendationsAvailabilityFactory : Function2<Scope, DefinitionParameters, GetNearbyRecommendationsAvailabilityUseCase> {

    /**
     * The lookup uses the same TypeQualifier as the nearby radius factory, so both use cases
     * resolve against the same parameters repository definition.
     */
    override operator fun invoke(
        scope:  Scope,
        parameterHolder: DefinitionParameters,
    ): GetNearbyRecommendationsAvailabilityUseCase =
        GetNearbyRecommendationsAvailabilityUseCase(
            scope.get<ParametersRepository>(qualifier = TypeQualifier(DefaultParametersRepository::class), parameters = null),
        )
}
