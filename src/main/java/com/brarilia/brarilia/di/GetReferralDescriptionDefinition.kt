/*
 * Builds the use case that yields the referral description as a String. Its only dependency is the
 * parameters repository, taken from the Koin scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.rewards.usecase.GetReferralDescriptionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetReferralDescriptionDefinition : Function2<Scope, DefinitionParameters, SimpleUseCase<String>> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<String> {
        // The parameters repository is looked up with a TypeQualifier of its default
        // implementation class. The module must register it under that exact qualifier.
        val parametersRepository = scope.get<ParametersRepository>(qualifier = TypeQualifier(DefaultParametersRepository::class))
        return GetReferralDescriptionUseCase(parametersRepository)
    }
}
