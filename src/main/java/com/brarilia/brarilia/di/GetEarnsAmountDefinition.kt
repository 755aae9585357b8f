/*
 * Builds the earns-amount use case for Koin from the parameters repository registered under the
 * DefaultParametersRepository type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.rewards.usecase.GetEarnsAmountUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetEarnsAmountDefinition :
    Function2<Scope, DefinitionParameters, SimpleUseCase<Double>> {
    /**
     * Each call constructs a new GetEarnsAmountUseCase, and the lookup throws when no
     * ParametersRepository was declared with this qualifier.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetEarnsAmountUseCase(
            scope.get<ParametersRepository>(qualifier = TypeQualifier(DefaultParametersRepository::class))
        )
}
