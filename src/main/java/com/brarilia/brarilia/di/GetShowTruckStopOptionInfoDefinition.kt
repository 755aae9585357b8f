/*
 * Creates GetShowTruckStopOptionInfoUseCase as a SimpleUseCase<ParameterEntity>, backed by the
 * parameters repository registered under the DefaultParametersRepository type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.entity.ParameterEntity
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.truckstops.usecase.GetShowTruckStopOptionInfoUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetShowTruckStopOptionInfoDefinition : Function2<Scope, DefinitionParameters, SimpleUseCase<ParameterEntity>> {
    /**
     * TypeQualifier builds its key from the DefaultParametersRepository class, so the binding must
     * be declared with a TypeQualifier of that same class for this lookup to match.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetShowTruckStopOptionInfoUseCase(
        scope.get<ParametersRepository>(qualifier = TypeQualifier(DefaultParametersRepository::class))
    )
}
