/*
 * Builds a GetBrariliaCardRegistrationUseCase for Koin from two repositories pulled out of the
 * scope that Koin passes to invoke. Nothing is read from the parameters holder, so any
 * injection-time arguments are dropped.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.mudflapcard.DefaultBrariliaCardRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.mudflapcard.repository.BrariliaCardRepository
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetBrariliaCardRegistrationUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Koin definition for GetBrariliaCardRegistrationUseCase. Every invoke returns a new instance.
 */
internal object GetBrariliaCardRegistrationUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetBrariliaCardRegistrationUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetBrariliaCardRegistrationUseCase {
        // Arguments are positional, with the session repository first and then the card
        // repository. Each lookup uses the TypeQualifier of its Default implementation class, so
        // the binding must be registered under exactly that qualifier or scope.get throws.
        return GetBrariliaCardRegistrationUseCase(
            scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)),
            scope.get<BrariliaCardRepository>(TypeQualifier(DefaultBrariliaCardRepository::class))
        )
    }
}
