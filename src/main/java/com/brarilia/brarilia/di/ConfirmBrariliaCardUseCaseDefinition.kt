/*
 * Supplies the Koin definition that builds ConfirmBrariliaCardUseCase from a session repository
 * and a card repository taken from the resolving scope. Each dependency is requested by its
 * interface type together with a TypeQualifier naming the concrete default class. Resolution
 * therefore succeeds only when bindings were registered under exactly those qualifiers.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.mudflapcard.DefaultBrariliaCardRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.mudflapcard.repository.BrariliaCardRepository
import com.brarilia.brarilia.domain.mudflapcard.usecase.ConfirmBrariliaCardUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Implementing Function2<Scope, DefinitionParameters, T> gives this object the same shape as a
 * Koin definition lambda, so it can be passed where such a lambda is expected.
 */
internal object ConfirmBrariliaCardUseCaseDefinition : Function2<Scope, DefinitionParameters, ConfirmBrariliaCardUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConfirmBrariliaCardUseCase =
        ConfirmBrariliaCardUseCase(
            sessionRepository = scope.get<SessionRepository>(
                qualifier = TypeQualifier(DefaultSessionRepository::class)
            ),
            brariliaCardRepository = scope.get<BrariliaCardRepository>(
                qualifier = TypeQualifier(DefaultBrariliaCardRepository::class)
            )
        )

}
