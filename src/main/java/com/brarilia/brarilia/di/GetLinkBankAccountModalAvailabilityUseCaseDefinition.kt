/*
 * Supplies the Koin definition that assembles GetLinkBankAccountModalAvailabilityUseCase from the
 * scope's session and parameters repositories. Each lookup pairs the interface type with a
 * TypeQualifier for the Default implementation class, so changing how those repositories are
 * registered means changing these qualifiers too.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetLinkBankAccountModalAvailabilityUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetLinkBankAccountModalAvailabilityUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetLinkBankAccountModalAvailabilityUseCase> {
    /**
     * Produces a new use case per call, resolving dependencies in argument order. Any missing
     * qualified binding makes scope.get throw rather than yield null.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GetLinkBankAccountModalAvailabilityUseCase =
        GetLinkBankAccountModalAvailabilityUseCase(
            sessionRepository = scope.get<SessionRepository>(
                qualifier = TypeQualifier(DefaultSessionRepository::class)
            ),
            parametersRepository = scope.get<ParametersRepository>(
                qualifier = TypeQualifier(DefaultParametersRepository::class)
            )
        )

}
