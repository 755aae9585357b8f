/*
 * Provides a Koin definition whose object has the function shape Koin expects for definitions.
 * Both dependencies are resolved from the supplied scope by interface type and narrowed by a
 * TypeQualifier naming the Default implementation class, so they must be registered under those
 * same qualifiers.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.mudflapcard.DefaultBrariliaCardRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.mudflapcard.repository.BrariliaCardRepository
import com.brarilia.brarilia.domain.mudflapcard.usecase.UpdateBrariliaCardUserInfoUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Builds UpdateBrariliaCardUserInfoUseCase from the session and card repositories.
 */
internal object UpdateBrariliaCardUserInfoUseCaseDefinition :
    Function2<Scope, DefinitionParameters, UpdateBrariliaCardUserInfoUseCase> {
    /**
     * Builds a new use case every time it is invoked, resolving the session repository first and
     * the card repository second. If either qualified binding is missing from the scope, scope.get
     * throws and no instance is returned.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UpdateBrariliaCardUserInfoUseCase =
        UpdateBrariliaCardUserInfoUseCase(
            sessionRepository = scope.get<SessionRepository>(
                qualifier = TypeQualifier(DefaultSessionRepository::class)
            ),
            brariliaCardRepository = scope.get<BrariliaCardRepository>(
                qualifier = TypeQualifier(DefaultBrariliaCardRepository::class)
            )
        )

}
