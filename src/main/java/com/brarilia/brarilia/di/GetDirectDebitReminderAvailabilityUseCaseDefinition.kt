/*
 * Supplies Koin with a GetDirectDebitReminderAvailabilityUseCase built around the single
 * SessionRepository bound under the DefaultSessionRepository type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDirectDebitReminderAvailabilityUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetDirectDebitReminderAvailabilityUseCaseDefinition : (Scope, DefinitionParameters) -> GetDirectDebitReminderAvailabilityUseCase {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): GetDirectDebitReminderAvailabilityUseCase {
        // Each call builds a fresh use case. Only the repository comes from the scope, so its
        // lifetime is set by its own binding.
        return GetDirectDebitReminderAvailabilityUseCase(
            scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)),
        )
    }
}
