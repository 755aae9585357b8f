/*
 * Builds the use case that yields the referral title as a String. The parameters repository is
 * resolved from the Koin scope and passed to the constructor.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.rewards.usecase.GetReferralTitleUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetReferralTitleDefinition : Function2<Scope, DefinitionParameters, SimpleUseCase<String>> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<String> {
        // The lookup uses the same DefaultParametersRepository qualifier as the other
        // parameters-backed definitions, so they share one binding key.
        val parametersRepository = scope.get<ParametersRepository>(qualifier = TypeQualifier(DefaultParametersRepository::class))
        return GetReferralTitleUseCase(parametersRepository)
    }
}
