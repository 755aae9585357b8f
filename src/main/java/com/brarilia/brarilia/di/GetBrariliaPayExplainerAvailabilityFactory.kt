/*
 * Builds the read side of the pay-explainer availability flag, a SimpleUseCase producing a
 * Boolean, backed by the session repository bound under the DefaultSessionRepository qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetBrariliaPayExplainerAvailabilityUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GetBrariliaPayExplainerAvailabilityFactory :
    Function2<Scope, DefinitionParameters, SimpleUseCase<Boolean>> {

    /**
     * The parameters argument is never read, so values passed at injection time have no effect.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SimpleUseCase<Boolean> {
        return GetBrariliaPayExplainerAvailabilityUseCase(
            sessionRepository = scope.get<SessionRepository>(named<DefaultSessionRepository>())
        )
    }
}
