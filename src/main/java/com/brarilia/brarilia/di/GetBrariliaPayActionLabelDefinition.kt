/*
 * Gives Koin a definition function for a no-input use case returning a String. It is backed by the
 * parameters repository bound under the DefaultParametersRepository qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.checkout.usecase.GetBrariliaPayActionLabelUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetBrariliaPayActionLabelDefinition :
    (Scope, DefinitionParameters) -> SimpleUseCase<String> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<String> {
        // The parameters are ignored, and every invocation wraps whatever instance Koin resolves
        // for that qualifier in a new use case.
        return GetBrariliaPayActionLabelUseCase(scope.get<ParametersRepository>(qualifier = TypeQualifier(DefaultParametersRepository::class)))
    }
}
