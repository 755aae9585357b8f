/*
 * Supplies the Koin definition that builds SyncBrariliaCardRegistrationUseCase from the scope's
 * session repository and card repository. Each is resolved through its interface type and a
 * TypeQualifier naming the default data-layer implementation. A binding registered without that
 * exact qualifier is not matched and the lookup fails.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.mudflapcard.DefaultBrariliaCardRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.mudflapcard.repository.BrariliaCardRepository
import com.brarilia.brarilia.domain.mudflapcard.usecase.SyncBrariliaCardRegistrationUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SyncBrariliaCardRegistrationUseCaseDefinition : Function2<Scope, DefinitionParameters, SyncBrariliaCardRegistrationUseCase> {
    /**
     * Each call yields a fresh use case. The session repository is resolved before the card
     * repository, following argument order, and a failed lookup throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SyncBrariliaCardRegistrationUseCase =
        SyncBrariliaCardRegistrationUseCase(
            sessionRepository = scope.get<SessionRepository>(
                qualifier = TypeQualifier(DefaultSessionRepository::class)
            ),
            brariliaCardRepository = scope.get<BrariliaCardRepository>(
                qualifier = TypeQualifier(DefaultBrariliaCardRepository::class)
            )
        )

}
