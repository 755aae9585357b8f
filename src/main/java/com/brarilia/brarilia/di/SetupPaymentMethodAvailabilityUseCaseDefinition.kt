/*
 * Supplies Koin with a SetupPaymentMethodAvailabilityUseCase whose only dependency is the
 * SessionRepository registered under the DefaultSessionRepository type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.help.SetupPaymentMethodAvailabilityUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SetupPaymentMethodAvailabilityUseCaseDefinition : (Scope, DefinitionParameters) -> SetupPaymentMethodAvailabilityUseCase {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): SetupPaymentMethodAvailabilityUseCase {
        // The repository is resolved from the scope passed in, so using this definition from
        // another scope gives the session binding visible to that scope.
        return SetupPaymentMethodAvailabilityUseCase(
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)),
        )
    }
}
