/*
 * Gives Koin a definition function for a use case that takes a Boolean and returns a Boolean. It
 * is built over the session repository registered under the DefaultSessionRepository qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.UpdateCheckoutBrariliaPayTooltipsStateUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Because the object implements the (Scope, DefinitionParameters) function type, it can stand
 * wherever a definition lambda is expected. Its invoke ignores the parameters and builds a new use
 * case on each call.
 */
internal object UpdateCheckoutBrariliaPayTooltipsStateDefinition :
    (Scope, DefinitionParameters) -> ComplexUseCase<Boolean, Boolean> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ComplexUseCase<Boolean, Boolean> {
        // Same qualified lookup as GetCheckoutBrariliaPayTooltipsStateDefinition, so reads and
        // writes both go through the binding Koin holds under DefaultSessionRepository.
        return UpdateCheckoutBrariliaPayTooltipsStateUseCase(scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)))
    }
}
