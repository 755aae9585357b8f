/*
 * Builds a GetNearbyRadiusForRecommendationsUseCase for Koin from one parameters repository
 * resolved out of the scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.recommendations.usecase.GetNearbyRadiusForRecommendationsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetNearbyRadiusForRecommendationsFactory : Function2<Scope, DefinitionParameters, GetNearbyRadiusForRecommendationsUseCase> {

    /**
     * The lookup names the default implementation class as its qualifier. A definition registered
     * without that qualifier will not match, and scope.get throws instead of returning it.
     */
    override operator fun invoke(
        scope: Scope,
        parameterHolder: DefinitionParameters,
    ): GetNearbyRadiusForRecommendationsUseCase =
        GetNearbyRadiusForRecommendationsUseCase(
            scope.get<ParametersRepository>(qualifier = TypeQualifier(DefaultParametersRepository::class), parameters = null),
        )
}
