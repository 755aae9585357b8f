/*
 * Gives Koin a definition function for a Boolean-returning use case over the session repository
 * bound under the DefaultSessionRepository qualifier.
 * UpdateCheckoutBrariliaPayTooltipsStateDefinition uses the same lookup, so reading and updating
 * resolve the same binding.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetCheckoutBrariliaPayTooltipsStateUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetCheckoutBrariliaPayTooltipsStateDefinition :
    (Scope, DefinitionParameters) -> SimpleUseCase<Boolean> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<Boolean> {
        // The parameters are ignored, and a new use case is built on every call.
        return GetCheckoutBrariliaPayTooltipsStateUseCase(scope.get<SessionRepository>(qualifier = TypeQualifier(DefaultSessionRepository::class)))
    }
}
