/*
 * Supplies Koin with a fresh waiting-list availability use case on each invoke. Both of its
 * dependencies are resolved from the caller's scope by the qualifier of their implementation
 * class, and the parameters holder is never consulted.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetBrariliaCardWaitingListAvailabilityUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Koin definition for GetBrariliaCardWaitingListAvailabilityUseCase, which needs both the session
 * and parameters repositories.
 */
internal object GetBrariliaCardWaitingListAvailabilityUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetBrariliaCardWaitingListAvailabilityUseCase> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GetBrariliaCardWaitingListAvailabilityUseCase {
        // The order must match the constructor: SessionRepository first, then
        // ParametersRepository. Both lookups use the TypeQualifier of the Default class, so a
        // binding of either interface that has no qualifier is not found here and resolution
        // fails.
        return GetBrariliaCardWaitingListAvailabilityUseCase(
            scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class)),
            scope.get<ParametersRepository>(TypeQualifier(DefaultParametersRepository::class))
        )
    }
}
